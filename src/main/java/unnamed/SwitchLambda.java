package unnamed;

/** Small app lambdas picked by kind: 16 is a settings list's key of an entry, its text. */
public final class SwitchLambda implements Action {
    public SwitchLambda(int kind) {
    }

    @Override
    public Object invoke(Object item) {
        return String.valueOf(item);
    }
}
