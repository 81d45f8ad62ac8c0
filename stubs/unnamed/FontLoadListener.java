package unnamed;

/** Stand-in for Compose runtime's unsupported-operation throw. */
public final class FontLoadListener {
    private FontLoadListener() {
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }
}
