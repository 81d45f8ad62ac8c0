/*
 * Closes the info dialog by setting the state that holds its text to null.
 */
package unnamed;

/** Dismisses the info dialog. */
public final class DialogDismissLambda implements Producer {
    public MutableState state;

    public DialogDismissLambda(int kind) {
    }

    @Override
    public Object invoke() {
        state.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
