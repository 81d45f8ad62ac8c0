/*
 * Re-invokes RenderBlock or RenderTitledBlock, chosen by kind, with its saved fields; the changed
 * argument passed in is ignored and the flags are always built from 1.
 */
package unnamed;

/** Stand-in for the restart blocks of BlockLayoutKt's text fields: kind 0 composes RenderBlock again, kind 1 RenderTitledBlock. */
public final class RestartLambda implements BiCallback {
    public final int kind;
    public Object value;
    public Action onValueChange;
    public Modifier modifier;
    public boolean enabled;
    public TextStyleValue textStyle;
    public KeyboardConfig keyboardConfig;
    public KeyboardCallbacks keyboardCallbacks;
    public boolean singleLine;
    public int maxLines;
    public int minLines;
    public TextTransformation transformation;
    public Action onTextLayout;
    public InteractionTracker interactionTracker;
    public ComposeLambda3 content;

    public RestartLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind == 0) {
            BlockLayoutKt.RenderBlock((EditorValue) value, onValueChange, modifier, enabled, textStyle, keyboardConfig, keyboardCallbacks, singleLine, maxLines, minLines,
                    transformation, onTextLayout, interactionTracker, content, (Composer) composer, ComposeHelpers.updateChangedFlags(1));
        } else {
            BlockLayoutKt.RenderTitledBlock((String) value, onValueChange, modifier, enabled, textStyle, keyboardConfig, keyboardCallbacks, singleLine, maxLines, minLines,
                    transformation, onTextLayout, interactionTracker, content, (Composer) composer, ComposeHelpers.updateChangedFlags(1));
        }
        return kotlin.Unit.INSTANCE;
    }
}
