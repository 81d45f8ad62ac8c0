package unnamed;
// Stands in for Compose foundation's scrollable node.

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Compose foundation's scrollable node: its nested-scroll dispatcher (E) and the drag stops it settled. */
public class is1 {
    public final NestedScrollDispatcher E = new NestedScrollDispatcher();
    public final List<Long> settledVelocities = new ArrayList<>();

    /** The scrolling logic's onDragStopped: settles the drag with the velocity. */
    public void onDragStopped(long velocity) {
        settledVelocities.add(velocity);
    }
}
