// Stands in for the bodies of Compose's cached no-op composable lambdas (cases 1 to 4): they emit nothing.
package unnamed;

public final class ComposableBlock implements BiCallback {
    public ComposableBlock(int caseId) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return kotlin.Unit.INSTANCE;
    }
}
