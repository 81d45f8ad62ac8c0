package unnamed;

import java.util.Arrays;

/** The inverse of the codec's block padding: each pad byte holds the pad length. */
public final class PacketFraming {
    /** The frame without its padding; the same bytes when the tail is not a valid pad. */
    public static byte[] unwrap(byte[] data) {
        if (data.length == 0) {
            return data;
        }
        int pad = data[data.length - 1] & 0xFF;
        if (pad == 0 || pad > data.length) {
            return data;
        }
        for (int i = data.length - pad; i < data.length; i++) {
            if ((data[i] & 0xFF) != pad) {
                return data;
            }
        }
        return Arrays.copyOf(data, data.length - pad);
    }
}
