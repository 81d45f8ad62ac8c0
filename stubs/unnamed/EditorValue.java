package unnamed;
// Stands in for Compose text's TextFieldValue.

import java.util.Objects;

/** Stand-in for Compose text's TextFieldValue: the text, the selection (start and end packed as a TextRange) and the composition range. */
public final class EditorValue {
    public final String text;
    public final long selection;
    public final Long composition;

    public EditorValue(String text, long selection, Long composition) {
        this.text = text;
        int start = Math.max(0, Math.min((int) (selection >> 32), text.length()));
        int end = Math.max(0, Math.min((int) selection, text.length()));
        this.selection = ((long) start << 32) | (end & 0xFFFFFFFFL);
        this.composition = composition;
    }

    /** The constructor with defaults: mask 2 gives an empty selection at 0, mask 4 no composition. */
    public EditorValue(String text, long selection, int mask) {
        this(text, (mask & 2) != 0 ? 0L : selection, null);
    }

    /** copy(text, ...) with defaults: masked selection and composition are kept. */
    public static EditorValue copy(EditorValue value, String text, long selection, int mask) {
        return new EditorValue(text, (mask & 2) != 0 ? value.selection : selection, (mask & 4) != 0 ? value.composition : null);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EditorValue && ((EditorValue) o).text.equals(text) && ((EditorValue) o).selection == selection
                && Objects.equals(((EditorValue) o).composition, composition);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, selection, composition);
    }

    @Override
    public String toString() {
        return "TextFieldValue(text='" + text + "', selection=" + (selection >> 32) + "-" + (int) selection + ")";
    }
}
