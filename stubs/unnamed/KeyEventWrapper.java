package unnamed;
// Stands in for Compose UI's KeyEvent (a value class over the Android KeyEvent).
public final class KeyEventWrapper {
    public android.view.KeyEvent nativeEvent;
}
