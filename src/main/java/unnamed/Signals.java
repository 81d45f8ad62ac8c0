package unnamed;

/** The app's in-process signal streams: whether direct peers are connected (for power), and mesh events (for the service). */
public final class Signals {
    public static final SignalStream powerStream = new SignalStream();
    public static final SignalStream meshStream = new SignalStream();
}
