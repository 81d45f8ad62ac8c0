package unnamed;

/** Bytes queued for one recipient on the bridge's outgoing channel. */
public final class OutgoingPacket {
    public String recipient;
    public byte[] payload;
}
