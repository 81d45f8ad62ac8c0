package unnamed;
// Stands in for kotlinx.coroutines' SupervisorJob().

import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/** Stand-in for kotlinx.coroutines' SupervisorJob() under its renamed name. */
public final class JobFactory {
    public static Job newJob() {
        return SupervisorKt.SupervisorJob(null);
    }
}
