package unnamed;

/** Stand-in for a multi-kind DisposableEffectResult lambda; kind picks the body, owner is its capture. */
public final class DisposeHandle {
    public final int kind;
    public Object owner;

    public DisposeHandle(int kind) {
        this.kind = kind;
    }
}
