// Stands in for Compose runtime's ComposableLambdaImpl: a composable block called with the composer and changed flags (and up to two arguments before them).
package unnamed;

public final class ComposableLambda implements BiCallback, kotlin.jvm.functions.Function3<Object, Object, Object, Object>, kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public Object block;

    public ComposableLambda(int key, boolean tracked, Object block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((kotlin.jvm.functions.Function2) block).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object a, Object composer, Object changed) {
        return ((kotlin.jvm.functions.Function3) block).invoke(a, composer, changed);
    }

    @Override
    public Object invoke(Object a, Object b, Object composer, Object changed) {
        return ((kotlin.jvm.functions.Function4) block).invoke(a, b, composer, changed);
    }
}
