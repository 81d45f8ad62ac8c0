// Stands in for Compose foundation's ScrollableNode: its overscroll factory and effect.
package unnamed;

public class ScrollableNode extends UiNode {
    public OverscrollSource overscrollFactory;
    public OverscrollHandler overscrollEffect;
}
