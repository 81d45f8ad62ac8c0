package unnamed;

/** Stand-in for a multi-kind disposable lambda (DisposableEffectResult), made with its kind. */
public final class SimpleDisposable {
    public SimpleDisposable(int kind) {
    }
}
