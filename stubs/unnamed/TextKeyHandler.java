package unnamed;
// Stands in for Compose foundation's TextFieldKeyInput: the field's value, state, key mapping and dead-key combiner; commands go to onValueChange.
public final class TextKeyHandler {
    public SelectionState selectionState = new SelectionState();
    public boolean editable = true;
    public DeadKeyCombiner deadKeys = new DeadKeyCombiner();
    public KeyMapping keyMapping;
    public EditorValue value;
    public OffsetMapping offsetMapping = new OffsetMapping();
    public FieldState fieldState = new FieldState();
    public Action onValueChange;
    public EditState editState = new EditState();

    /** Applies the edit commands to the value (a commit replaces the selection) and reports the new value. */
    public void applyCommands(java.util.List commands) {
        for (Object c : commands) {
            CommitText commit = (CommitText) c;
            int start = (int) (value.selection >> 32), end = (int) value.selection;
            int from = Math.min(start, end), to = Math.max(start, end);
            String text = value.text.substring(0, from) + commit.text + value.text.substring(to);
            int cursor = from + commit.text.length();
            value = new EditorValue(text, ((long) cursor << 32) | cursor, null);
        }
        onValueChange.invoke(value);
    }

    /** The field's layout holder. */
    public static final class FieldState {
        public LayoutResultProxy layout;

        public LayoutResultProxy layoutResult() {
            return layout;
        }
    }

    /** Whether a key command ran. */
    public static final class EditState {
        public boolean modified;
    }

    /** Maps a key event to a command (or null). */
    public interface KeyMapping {
        KeyCommand map(android.view.KeyEvent event);
    }
}
