package unnamed;

import java.util.concurrent.Semaphore;

/** A semaphore of permits and its size. */
public final class PermitPool {
    public final Object semaphore;
    public final int maxPermits;

    public PermitPool(int maxPermits) {
        this.semaphore = new Semaphore(maxPermits);
        this.maxPermits = maxPermits;
    }
}
