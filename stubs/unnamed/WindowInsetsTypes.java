package unnamed;

/** Stand-in for androidx.core's WindowInsetsCompat.Type. */
public final class WindowInsetsTypes {
    /** Type.indexOf: the slot of a type bit, 1 to 512 giving 0 to 9. */
    public static int indexOf(int type) {
        return Integer.numberOfTrailingZeros(type);
    }
}
