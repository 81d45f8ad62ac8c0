package unnamed;

/** Stand-in for Kotlin's Function3 as composable lambdas take it (scope or value, composer, changed flags). */
public interface ComposeLambda3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object invoke(Object a, Object b, Object c);
}
