// Stands in for Compose foundation's ScrollableNode: its overscroll factory and effect, its nested-scroll dispatcher
// and the drag stops it settled.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ScrollableNode extends UiNode {
    public OverscrollSource overscrollFactory;
    public OverscrollHandler overscrollEffect;
    public final NestedScrollDispatcher nestedScrollDispatcher = new NestedScrollDispatcher();
    public final List<Long> settledVelocities = new ArrayList<>();

    /** The scrolling logic's onDragStopped: settles the drag with the velocity. */
    public void onDragStopped(long velocity) {
        settledVelocities.add(velocity);
    }
}
