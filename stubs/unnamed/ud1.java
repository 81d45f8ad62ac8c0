package unnamed;

/** Stand-in for Compose UI's placement-scope flag holder. */
public final class ud1 {
    public static int b;
}
