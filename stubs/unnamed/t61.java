package unnamed;

/** Stand-in for Compose UI's graphics-layer block type; n is the default block (no layer changes). */
public final class t61 {
    public static final t61 n = new t61();
}
