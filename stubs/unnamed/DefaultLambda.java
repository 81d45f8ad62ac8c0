package unnamed;

/** Stand-in for Compose foundation's BasicTextField default lambdas, by kind: 5 and 6 are the no-op onTextLayout. */
public final class DefaultLambda implements Action {
    public DefaultLambda(int kind) {
    }

    @Override
    public Object invoke(Object layoutResult) {
        return kotlin.Unit.INSTANCE;
    }
}
