package unnamed;
// Stands in for Compose text input's CommitTextCommand(text, newCursorPosition).
public final class CommitText {
    public final String text;
    public final int newCursorPosition;

    public CommitText(String text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }
}
