// Stands in for kotlin.collections' ByteArray.copyOf().
package unnamed;

public final class ByteArrays {
    public static byte[] copy(byte[] bytes) {
        return bytes.clone();
    }
}
