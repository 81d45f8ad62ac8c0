package unnamed;

/** Stand-in for Compose UI's AndroidComposeView as an Owner: whether layout bounds are shown. */
public class SemanticsHost implements Owner {
    public boolean showLayoutBounds;

    public boolean getShowLayoutBounds() {
        return showLayoutBounds;
    }

    /** The text input sessions started on this view, in order. */
    public final java.util.List<Object> inputSessions = new java.util.ArrayList<>();
}
