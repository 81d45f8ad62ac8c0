package unnamed;

/** Stand-in for kotlin.jvm.functions.Function2 under the app's name: a two-argument block. */
public interface BiCallback extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object invoke(Object first, Object second);
}
