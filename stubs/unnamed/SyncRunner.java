package unnamed;

/** Stand-in for merged Compose animation helpers; encode is the lower-case hex text of bytes. */
public final class SyncRunner {
    private SyncRunner() {
    }

    public static String encode(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit(b >> 4 & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
