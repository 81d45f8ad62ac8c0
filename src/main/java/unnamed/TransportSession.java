package unnamed;

/** A link over a transport other than BLE: the frame whose settings (ttl) bridged packets take. */
public final class TransportSession {
    public ProtocolPacket template;
}
