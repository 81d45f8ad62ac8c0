package unnamed;

/** Stand-in for a multi-kind DisposableEffectResult lambda; owner is its capture. */
public final class DisposeHandle {
    public Object owner;

    public DisposeHandle(int kind) {
    }
}
