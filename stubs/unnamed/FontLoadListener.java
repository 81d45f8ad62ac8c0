package unnamed;

/** Stand-in for Compose runtime's unsupported-operation throw. */
public final class FontLoadListener {
    private FontLoadListener() {
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /** Compose graphics' Color(argb: Long): the packed colour. */
    public static long toColor(long argb) {
        return fk0.c(argb);
    }
}
