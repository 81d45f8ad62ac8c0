package unnamed;

/** Stand-in for Kotlin's Intrinsics checks (shared with issue 3). */
public final class Checks {
    public static boolean areEqual(Object a, Object b) { return java.util.Objects.equals(a, b); }
}
