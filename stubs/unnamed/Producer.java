package unnamed;

/** Stand-in for kotlin.jvm.functions.Function0 under the app's name: a block that yields a value. */
public interface Producer extends kotlin.jvm.functions.Function0<Object> {
    Object invoke();

    /** The same call under the name DispatchTask's callers use. */
    default Object run() {
        return invoke();
    }
}
