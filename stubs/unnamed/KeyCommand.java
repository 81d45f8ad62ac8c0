package unnamed;
// Stands in for Compose foundation's KeyCommand: whether it edits text, and what it does to the selection editor.
public final class KeyCommand {
    public boolean editsText;
    public Action apply;
}
