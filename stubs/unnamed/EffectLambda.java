package unnamed;

/** Stand-in for Compose foundation's BasicTextField(String) SideEffect (kind 4): keeps the state's value when the selection or
 * composition of the shown value moved. */
public final class EffectLambda implements Producer {
    public Object first;
    public Object second;

    public EffectLambda(int kind) {
    }

    @Override
    public Object invoke() {
        EditorValue shown = (EditorValue) first;
        MutableState state = (MutableState) second;
        EditorValue kept = (EditorValue) state.getValue();
        if (shown.selection != kept.selection || !java.util.Objects.equals(shown.composition, kept.composition)) {
            state.setValue(shown);
        }
        return kotlin.Unit.INSTANCE;
    }
}
