package unnamed;

/** Stand-in for Compose foundation's padding modifiers (also met as tx.W). */
public final class ComposeFunctions {
    private ComposeFunctions() {
    }

    /** padding(start, top, end, bottom) with the masked ones at 0 dp. */
    public static Modifier paddingWithDefaults(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return new CombinedModifier(modifier, "padding(" + ((mask & 1) != 0 ? 0f : start) + ", " + ((mask & 2) != 0 ? 0f : top) + ", "
                + ((mask & 4) != 0 ? 0f : end) + ", " + ((mask & 8) != 0 ? 0f : bottom) + ")");
    }
}
