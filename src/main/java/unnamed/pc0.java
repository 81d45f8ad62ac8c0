package unnamed;

/**
 * A function reference of arity j, compared by g, h, e and e().
 */
public class pc0 extends jl implements Sized, yl0, mc0 {
    public final int j;

    public pc0(int arity, Class owner, String name, String signature, int flags) {
        this(arity, flags, owner, il.d, name, signature);
    }

    public pc0(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        // Only bit 0 of flags is passed on.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.j = arity;
    }

    @Override
    public final int size() {
        return this.j;
    }

    @Override
    public final yl0 d() {
        ReflectionHolder.factory.getClass();
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        yl0 kFunction;
        if (obj == this) {
            return true;
        }
        if (obj instanceof pc0) {
            pc0 other = (pc0) obj;
            return this.g.equals(other.g) && this.h.equals(other.h) && Checks.areEqual(this.e, other.e) && e().equals(other.e());
        }
        if (!(obj instanceof yl0)) {
            return false;
        }
        // lazily resolve the reflected function before comparing
        kFunction = this.d;
        if (kFunction == null) {
            d();
            this.d = this;
            kFunction = this;
        }
        return obj.equals(kFunction);
    }

    @Override
    public final int hashCode() {
        e();
        // This leaves out e, which equals also checks, so equal references still hash alike.
        int ownerHash = e().hashCode() * 31;
        int combined = ComposerUtils.combineHash(this.g, ownerHash, 31);
        return this.h.hashCode() + combined;
    }

    @Override
    public final String toString() {
        yl0 kFunction;
        kFunction = this.d;
        if (kFunction == null) {
            d();
            this.d = this;
            kFunction = this;
        }
        // When d holds another object, its text is used instead.
        if (kFunction != this) {
            return kFunction.toString();
        }
        String name = this.g;
        // "<init>" marks a constructor reference.
        if ("<init>".equals(name)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return ComposerUtils.concat("function ", name, " (Kotlin reflection is not available)");
    }
}
