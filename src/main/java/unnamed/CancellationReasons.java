package unnamed;

/** Reasons a pending request is cancelled with. */
public final class CancellationReasons {
    public static final Object DEFAULT = new java.util.concurrent.CancellationException("cancelled");
}
