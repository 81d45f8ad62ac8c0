package unnamed;
// Stands in for Compose foundation's MutationInterruptedException.

import java.util.concurrent.CancellationException;

/** Stand-in for Compose foundation's MutationInterruptedException. */
public final class InterruptedCause extends CancellationException {
    public InterruptedCause(String message, int mask) {
        super(message);
    }
}
