package unnamed;

/** Stand-in for Compose foundation's KeyboardActions: the action run on the IME's Done key. */
public final class KeyboardCallbacks {
    public final Action onDone;

    public KeyboardCallbacks(Action onDone) {
        this.onDone = onDone;
    }
}
