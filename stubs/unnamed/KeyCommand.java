package unnamed;
// Stands in for Compose foundation's KeyCommand: whether it edits text, and what it does to the selection editor.
public final class KeyCommand {
    public final boolean editsText;
    public final Action apply;

    public KeyCommand(boolean editsText, Action apply) {
        this.editsText = editsText;
        this.apply = apply;
    }
}
