// Stands in for Compose UI's Dp.equals (Float.compare, so NaN (Dp.Unspecified) equals itself).
package unnamed;

public final class l20 {
    public static boolean c(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
