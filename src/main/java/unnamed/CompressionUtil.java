package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Payload compression of the packet codec: raw deflate, used when it saves bytes. The permit pool bounds
 * how much expanded data is inflated at once; the decoder holds permits while decompress runs.
 */
public final class CompressionUtil {
    public static final CompressionUtil INSTANCE = new CompressionUtil();
    /** 40 permits of 262,144 bytes: the 10 MiB frame limit. */
    public static final PermitPool LIMITER = new PermitPool(40);
    /** Smaller payloads are sent as they are. */
    public static final int THRESHOLD = 100;

    public static boolean shouldCompress(byte[] data) {
        return data.length >= THRESHOLD;
    }

    /** The deflated bytes, or null when they are not smaller. */
    public static byte[] compress(byte[] data) {
        Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        try {
            deflater.setInput(data);
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!deflater.finished()) {
                out.write(buf, 0, deflater.deflate(buf));
            }
            return out.size() < data.length ? out.toByteArray() : null;
        } finally {
            deflater.end();
        }
    }

    /** Inflates to exactly originalSize bytes, or null when the data is bad or of another size. */
    public static byte[] decompress(byte[] data, int originalSize) {
        Inflater inflater = new Inflater(true);
        try {
            inflater.setInput(data);
            byte[] out = new byte[originalSize];
            int n = 0;
            while (n < originalSize && !inflater.finished()) {
                int k = inflater.inflate(out, n, originalSize - n);
                if (k == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                n += k;
            }
            return n == originalSize && inflater.finished() ? out : null;
        } catch (DataFormatException e) {
            return null;
        } finally {
            inflater.end();
        }
    }
}
