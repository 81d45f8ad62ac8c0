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

    /** runCatching's failure side: the throwable as a failed result. */
    public static Object captureFailure(Throwable t) {
        return kotlin.ResultKt.createFailure(t);
    }

    /** The font file behind a content uri, mapped read-only; null when it cannot be opened. */
    public static java.nio.MappedByteBuffer mapFontFile(android.content.Context context, android.net.Uri uri) {
        try (android.os.ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (fd == null) {
                return null;
            }
            try (java.io.FileInputStream in = new java.io.FileInputStream(fd.getFileDescriptor())) {
                java.nio.channels.FileChannel channel = in.getChannel();
                return channel.map(java.nio.channels.FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
