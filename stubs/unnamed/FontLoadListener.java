package unnamed;

/** Stand-in for Compose runtime's unsupported-operation throw. */
public final class FontLoadListener {
    private FontLoadListener() {
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /** Compose's Color(argb: Long): the 32-bit ARGB value packed into the high half (sRGB). */
    public static long toColor(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
