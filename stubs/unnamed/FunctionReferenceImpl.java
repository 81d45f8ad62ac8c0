package unnamed;

/**
 * Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (also met as c2): a function reference's arity, flags,
 * owner, bound receiver, name and signature; the subclass supplies the FunctionN it implements.
 */
public abstract class FunctionReferenceImpl {
    public final int arity;
    public final int flags;
    public final Class owner;
    public final Object receiver;
    public final String name;
    public final String signature;

    public FunctionReferenceImpl(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.arity = arity;
        this.flags = flags;
        this.owner = owner;
        this.receiver = receiver;
        this.name = name;
        this.signature = signature;
    }
}
