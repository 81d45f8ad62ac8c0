package unnamed;

/** Stand-in for Kotlin's Function4 as composable lambdas take it (scope, value, composer, changed flags). */
public interface ComposeLambda4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    Object invoke(Object a, Object b, Object c, Object d);
}
