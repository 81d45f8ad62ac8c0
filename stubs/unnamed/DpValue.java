// Stands in for Compose UI's Dp, boxed, and its equals on raw values.
package unnamed;

public class DpValue {
    public float value;

    public DpValue(float value) {
        this.value = value;
    }

    /** Dp.equals on raw values: Float.compare, so NaN (Dp.Unspecified) equals itself. */
    public static boolean equal(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DpValue && ((DpValue) o).value == value;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        return value + ".dp";
    }
}
