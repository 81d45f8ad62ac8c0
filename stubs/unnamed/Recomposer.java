package unnamed;
// Stands in for Compose runtime's Recomposer.

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

/** Stand-in for Compose runtime's Recomposer: cancel() cancels its effect job. */
public class Recomposer {
    public final CompletableJob effectJob = JobKt.Job(null);

    public void cancel() {
        effectJob.cancel(null);
    }
}
