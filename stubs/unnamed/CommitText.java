package unnamed;
// Stands in for Compose text input's CommitTextCommand(text, newCursorPosition).
public final class CommitText {
    public final String text;

    public CommitText(String text, int newCursorPosition) {
        this.text = text;
    }
}
