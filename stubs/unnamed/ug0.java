package unnamed;

/** Stand-in for a Compose material composable taking a click block, modifier, enabled flag and content. */
public final class ug0 {
    public static void a(Producer onClick, Modifier modifier, boolean enabled, vg0 colors, qg0 border, wr content, Composer composer, int changed, int defaults) {
        composer.record("ug0", onClick, modifier, enabled, colors, border, content, changed, defaults);
    }
}
