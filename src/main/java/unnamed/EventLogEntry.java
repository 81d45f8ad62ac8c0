package unnamed;

/** One line of the debug event log: its text. */
public final class EventLogEntry {
    public final String text;

    public EventLogEntry(String text) {
        this.text = text;
    }

    /** A peer or hop id as lower-case hex, two digits a byte. */
    public static String toHex(byte[] id) {
        StringBuilder sb = new StringBuilder(id.length * 2);
        for (byte b : id) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
