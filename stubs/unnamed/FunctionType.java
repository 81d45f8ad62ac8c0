package unnamed;

/** Stand-in for kotlin.jvm.internal.FunctionBase's place: a Kotlin function object. */
public interface FunctionType extends kotlin.Function<Object> {
}
