package unnamed;

/** Stand-in for Compose UI's LayoutNode.LayoutState under its renamed name. */
public enum so0 {
    Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle
}
