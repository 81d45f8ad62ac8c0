/*
 * Represents a Kotlin function reference that carries its arity and compares by name, signature,
 * receiver and owner. When it is compared with another KFunction or printed, it first fills in its
 * reflected form if none is set yet, using itself as that form. Its text then comes from that
 * form, or from its own name.
 */
package unnamed;

/**
 * A function reference of arity arity, compared by name, signature, receiver and getOwner().
 */
public class FunctionReference extends CallableReference implements Sized, KFunction, FunctionWithAllInvokes {
    public final int arity;

    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        // The short constructor uses no receiver (NO_RECEIVER), and only bit 0 of flags reaches
        // the superclass flag; for example, flags 3 gives (3 & 1) == 1, which is true.
        this(arity, flags, owner, NO_RECEIVER, name, signature);
    }

    public FunctionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
    }

    @Override
    public final int size() {
        return this.arity;
    }

    @Override
    public final KFunction computeReflected() {
        // After touching the factory, the reference itself serves as its reflected function.
        ReflectionHolder.factory.getClass();
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        KFunction kFunction;
        if (obj == this) {
            return true;
        }
        if (obj instanceof FunctionReference) {
            FunctionReference other = (FunctionReference) obj;
            // Arity is not compared, so two references differing only in arity are equal.
            return this.name.equals(other.name) && this.signature.equals(other.signature) && Checks.areEqual(this.receiver, other.receiver) && getOwner().equals(other.getOwner());
        }
        if (!(obj instanceof KFunction)) {
            return false;
        }
        // lazily resolve the reflected function before comparing
        kFunction = this.reflected;
        if (kFunction == null) {
            computeReflected();
            this.reflected = this;
            kFunction = this;
        }
        // Any other KFunction decides equality itself, against the resolved reflected form.
        return obj.equals(kFunction);
    }

    @Override
    public final int hashCode() {
        getOwner();
        // This leaves out receiver, which equals also checks, so equal references still hash alike.
        int ownerHash = getOwner().hashCode() * 31;
        int combined = ComposerUtils.combineHash(this.name, ownerHash, 31);
        return this.signature.hashCode() + combined;
    }

    @Override
    public final String toString() {
        KFunction kFunction;
        kFunction = this.reflected;
        if (kFunction == null) {
            computeReflected();
            this.reflected = this;
            kFunction = this;
        }
        // When reflected holds another object, its text is used instead.
        if (kFunction != this) {
            return kFunction.toString();
        }
        String name = this.name;
        // Constructors are named "<init>", so they get their own text rather than a function name.
        if ("<init>".equals(name)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return ComposerUtils.concat("function ", name, " (Kotlin reflection is not available)");
    }
}
