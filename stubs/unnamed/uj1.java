package unnamed;
// Stands in for Compose runtime's Recomposer.

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

/** Stand-in for Compose runtime's Recomposer: x() is cancel(), which cancels its effect job. */
public class uj1 {
    public final CompletableJob effectJob = JobKt.Job(null);

    public void x() {
        effectJob.cancel(null);
    }
}
