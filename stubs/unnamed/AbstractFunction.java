package unnamed;

/** Stand-in for kotlin.jvm.internal.Lambda under the app's name: a lambda class of a given arity. */
public abstract class AbstractFunction extends kotlin.jvm.internal.Lambda<Object> {
    public AbstractFunction(int arity) {
        super(arity);
    }
}
