package unnamed;
// Stands in for Compose foundation's TextFieldPreparedSelection: the text and selection a key command moves.
public final class TextSelectionEditor {
    public String initialText;
    public long initialSelection;
    public TextLayoutResult layout;
    public OffsetMapping offsetMapping;
    public SelectionState selectionState;
    public long selection;
    public String text;
    public EditorValue value;
    public LayoutResultProxy layoutResult;
}
