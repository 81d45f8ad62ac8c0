// Stands in for kotlin.jvm.internal.Ref.ObjectRef merged with the Ed25519 key encoder (bcprov's encode).
package unnamed;

public final class ByteUtils2 {
    public Object value;

    /** Writes the 32-byte public key encoding into out. */
    public static void encodeInto(Object keyData, byte[] out) {
        System.arraycopy((byte[]) keyData, 0, out, 0, 32);
    }

    /** Compose foundation's CoreTextField: records a TextField node with the value, the change handler, the line limits and the IME
     * options, and runs the decoration box (when given) with an inner text field that draws nothing more. */
    public static void renderField(EditorValue value, Action onValueChange, Modifier modifier, TextStyleValue textStyle, TextTransformation transformation,
            Action onTextLayout, InteractionTracker interactionTracker, boolean multiLine, int maxLines, int minLines, ImeConfig imeConfig,
            KeyboardCallbacks keyboardCallbacks, boolean enabled, ComposeLambda3 decorationBox, Composer composer, int changed, int changed1) {
        composer.startNode();
        composer.createNode(() -> new LayoutNode("TextField"));
        LayoutNode node = composer.currentNode();
        node.set("value", value);
        node.set("shown", transformation.filter(value.text));
        node.set("onValueChange", onValueChange);
        node.set("maxLines", maxLines);
        node.set("minLines", minLines);
        node.set("imeOptions", imeConfig);
        node.set("enabled", enabled);
        node.set("keyboardActions", keyboardCallbacks);
        if (decorationBox != null) {
            decorationBox.invoke((BiCallback) (c, f) -> kotlin.Unit.INSTANCE, composer, 0);
        }
        composer.end(true);
    }

    /** MutableStateFlow.asStateFlow(): the read-only view. */
    public static DelegatingValueSource asSource(kotlinx.coroutines.flow.MutableStateFlow flow) {
        return new DelegatingValueSource(flow, null);
    }

    /** The same read-only view of a flow-backed state. */
    public static DelegatingValueSource asSource(MutableState state) {
        return asSource((kotlinx.coroutines.flow.MutableStateFlow) state);
    }

    /** Compose runtime's staticCompositionLocalOf(defaultFactory). */
    public static CompositionLocal compositionLocalOf(Producer defaultFactory) {
        return new StaticProvidableCompositionLocal(defaultFactory);
    }
}
