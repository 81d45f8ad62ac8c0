// Stands in for kotlinx's Job under its shrunk name: b() is isActive, a(cause) is cancel.
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public final class dl0 {
    public final Job job;

    public dl0(Job job) {
        this.job = job;
    }

    public boolean b() {
        return job.isActive();
    }

    public void a(CancellationException cause) {
        job.cancel(cause);
    }
}
