package unnamed;

/** The packet types with a name: the Noise handshake (0x10) and the Noise-encrypted private payload (0x11). */
public enum MessageType {
    NOISE_HANDSHAKE((byte) 0x10),
    NOISE_ENCRYPTED((byte) 0x11);

    public static final FontRequestBuilder Companion = new FontRequestBuilder();
    public final byte value;

    MessageType(byte value) {
        this.value = value;
    }
}
