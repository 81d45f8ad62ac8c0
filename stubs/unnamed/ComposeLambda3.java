// Stands in for kotlin's Function3 under the name the composable lambdas and SecurityFunction implement.
package unnamed;

public interface ComposeLambda3 extends kotlin.jvm.functions.Function3 {
    Object invoke(Object a, Object b, Object c);
}
