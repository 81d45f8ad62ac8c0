package unnamed;

/** The mesh core's packet codec slot; the core reads no member of it. */
public final class PacketCodec {
}
