package unnamed;

/** Stand-in for Compose UI helpers merged into one class. */
public final class ChannelFactory {
    private ChannelFactory() {
    }

    public static PaintWrapper createPaint() {
        return new PaintWrapper();
    }
}
