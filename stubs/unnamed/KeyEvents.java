package unnamed;
// Stands in for Compose UI's KeyEvent.type: 2 key down, 1 key up, 0 unknown.
public final class KeyEvents {
    public static int eventType(android.view.KeyEvent event) {
        int action = event.getAction();
        return action == android.view.KeyEvent.ACTION_DOWN ? 2 : action == android.view.KeyEvent.ACTION_UP ? 1 : 0;
    }
}
