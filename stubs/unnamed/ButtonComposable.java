package unnamed;

/** Stand-in for a Compose material composable taking a click block, modifier, enabled flag and content. */
public final class ButtonComposable {
    public static void compose(Producer onClick, Modifier modifier, boolean enabled, ButtonColors colors, ButtonBorder border, ComposableContent content, Composer composer, int changed, int defaults) {
        composer.record("ButtonComposable", onClick, modifier, enabled, colors, border, content, changed, defaults);
    }
}
