package unnamed;

/** A request that can be cancelled once; cancelWith reports whether this call cancelled it. */
public final class PendingRequest {
    public Object cancelReason;

    public synchronized Object cancelWith(Object reason) {
        if (cancelReason != null) {
            return Boolean.FALSE;
        }
        cancelReason = reason;
        return Boolean.TRUE;
    }
}
