package unnamed;

/** Shows the info dialog with the given text. */
public final class DialogShowLambda implements Action {
    public MutableState state;

    public DialogShowLambda(int kind) {
    }

    @Override
    public Object invoke(Object text) {
        state.setValue(text);
        return kotlin.Unit.INSTANCE;
    }
}
