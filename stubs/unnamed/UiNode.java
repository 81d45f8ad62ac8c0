package unnamed;

/** Stand-in for Compose UI's Modifier.Node: the node's self-or-delegate reference, its kind bits, the attach callbacks and counts of the invalidations asked of it. */
public abstract class UiNode {
    public UiNode delegateNode = this;
    public int kindFlags;
    public LayoutCoordinator coordinator;
    public int measureInvalidations;
    public int drawInvalidations;

    /** shouldAutoInvalidate. */
    public boolean autoInvalidates() {
        return true;
    }

    public void onAttached() {
    }

    public void onDetached() {
    }

    /** Attached once it has a coordinator. */
    public boolean isAttached() {
        return coordinator != null;
    }

    public int semanticsInvalidations;
}
