package unnamed;

/** The packet types with a name: a public chat message (0x02), the Noise handshake (0x10) and the
 * Noise-encrypted private payload (0x11). */
public enum MessageType {
    MESSAGE((byte) 0x02),
    NOISE_HANDSHAKE((byte) 0x10),
    NOISE_ENCRYPTED((byte) 0x11);

    public static final FontRequestBuilder Companion = new FontRequestBuilder();
    public final byte value;

    MessageType(byte value) {
        this.value = value;
    }
}
