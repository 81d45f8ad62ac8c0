package unnamed;

/** Stand-in for kotlinx ChannelResult's failed state: no element (the channel is closed, or empty on a try). */
public final class Closed {
    public static final Closed INSTANCE = new Closed();
}
