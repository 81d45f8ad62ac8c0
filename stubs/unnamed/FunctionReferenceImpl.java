package unnamed;

/**
 * Stand-in for kotlin.jvm.internal.FunctionReferenceImpl: a function reference's bound receiver;
 * the subclass supplies the FunctionN it implements.
 */
public abstract class FunctionReferenceImpl {
    public final Object receiver;

    public FunctionReferenceImpl(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.receiver = receiver;
    }
}
