package unnamed;

/** Stand-in for kotlin.jvm.internal.CallableReference: receiver, owner, name and signature of a reference. */
public abstract class CallableReference {
    public static final Object NO_RECEIVER = kotlin.jvm.internal.CallableReference.NO_RECEIVER;
    public KFunction reflected;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    /** getOwner: without kotlin-reflect the owner class stands for its declaration container. */
    public Object getOwner() {
        return this.owner;
    }

    public abstract KFunction computeReflected();
}
