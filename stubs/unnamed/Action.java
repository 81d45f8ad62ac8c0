package unnamed;

/** Stand-in for kotlin.jvm.functions.Function1 under the app's name: a one-argument block. */
public interface Action extends kotlin.jvm.functions.Function1<Object, Object> {
    Object invoke(Object value);
}
