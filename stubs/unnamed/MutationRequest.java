package unnamed;

/** Stand-in for Compose foundation's MutatorMutex.Mutator: its priority and the job it runs in. */
public final class MutationRequest {
    public final MutationPriority priority;
    public final kotlinx.coroutines.Job job;

    public MutationRequest(MutationPriority priority, kotlinx.coroutines.Job job) {
        this.priority = priority;
        this.job = job;
    }
}
