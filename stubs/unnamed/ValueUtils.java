// Stands in for Compose graphics' Color equality.
package unnamed;

public final class ValueUtils {
    public static boolean equalValues(long a, long b) {
        return a == b;
    }
}
