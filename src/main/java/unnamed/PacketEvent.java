package unnamed;

/** Published on NetworkMetrics.updates for each packet received while stats are on: the peer it came from. */
public final class PacketEvent {
    public String peer;
}
