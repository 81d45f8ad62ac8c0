package unnamed;

/** Stand-in for Compose foundation's BasicTextField(TextFieldValue) onValueChange wrapper (kind 1): passes on a value that differs from
 * the one shown. */
public final class BindingLambda implements Action {
    public Object first;
    public Object second;

    public BindingLambda(int kind) {
    }

    @Override
    public Object invoke(Object value) {
        if (!Checks.areEqual(first, value)) {
            ((Action) second).invoke(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
