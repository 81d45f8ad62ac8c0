package unnamed;

/** Shared static helpers of the app, merged into one class. */
public abstract class ResultUtils {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** A hex peer id as its 8-byte wire id: two digits a byte, zero-padded, a bad pair gives 0. */
    public static byte[] peerIdToBytes(String hex) {
        byte[] out = new byte[8];
        for (int i = 0; i < 8 && hex.length() >= 2 * i + 2; i++) {
            try {
                out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            } catch (NumberFormatException ignored) {
            }
        }
        return out;
    }

    /** The power profile for a battery level, charging, background and direct peers. */
    public static PowerProfile computeProfile(int level, boolean charging, boolean inBackground, boolean hasDirectPeers) {
        return PowerProfile.compute(level, charging, inBackground, hasDirectPeers);
    }

    /** A reference cell holding the value (DefaultValueProvider's counter). */
    public static java.util.concurrent.atomic.AtomicReference wrap(Object value) {
        return new java.util.concurrent.atomic.AtomicReference<>(value);
    }
}
