package unnamed;

/** Stand-in for a multi-kind disposable lambda (DisposableEffectResult); kind picks the body. */
public final class SimpleDisposable {
    public final int kind;

    public SimpleDisposable(int kind) {
        this.kind = kind;
    }
}
