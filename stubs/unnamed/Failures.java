package unnamed;

/** Stand-in for Compose UI's unsupported-path throw. */
public final class Failures {
    public static void unsupported() {
        throw new UnsupportedOperationException("Not supported");
    }
}
