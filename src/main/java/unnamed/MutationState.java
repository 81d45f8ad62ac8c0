/*
 * Keeps at most one current mutation request. A new request is swapped in with a compare-and-set
 * loop, and the request it displaced is cancelled.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class MutationState {
    public final AtomicReference current = new AtomicReference(null);
    public final MutationGuard pending = new MutationGuard();

    public final void mutate(MutationRequest mutationRequest) {
        AtomicReference atomicReference;
        MutationRequest mutationRequest2;
        do {
            atomicReference = this.current;
            mutationRequest2 = (MutationRequest) atomicReference.get();
            // A request of lower priority than the current one is refused by throwing, while equal
            // or higher priority replaces it. The loop retries when another thread changes current
            // between get and compareAndSet.
            if (mutationRequest2 != null && mutationRequest.priority.compareTo(mutationRequest2.priority) < 0) {
                throw new CancellationException("Current mutation had a higher priority");
            }
        } while (!atomicReference.compareAndSet(mutationRequest2, mutationRequest));
        // Cancellation happens only after the swap succeeds, so the old job is cancelled once the
        // new request is already installed.
        if (mutationRequest2 != null) {
            mutationRequest2.job.cancel(new InterruptedCause("Mutation interrupted", 0));
        }
    }
}
