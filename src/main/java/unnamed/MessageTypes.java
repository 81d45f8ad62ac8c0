package unnamed;

/** Readable names of packet type bytes, for logs. */
public final class MessageTypes {
    public static String nameOf(byte type) {
        return "UNKNOWN(" + (type & 0xFF) + ")";
    }
}
