package unnamed;

/** Stand-in for kotlin.jvm.internal.CallableReference: receiver, owner, name and signature of a reference. */
public abstract class jl {
    public yl0 d;
    public final Object e;
    public final Class f;
    public final String g;
    public final String h;

    public jl(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.e = receiver;
        this.f = owner;
        this.g = name;
        this.h = signature;
    }

    /** getOwner: without kotlin-reflect the owner class stands for its declaration container. */
    public Object e() {
        return this.f;
    }

    public abstract yl0 d();
}
