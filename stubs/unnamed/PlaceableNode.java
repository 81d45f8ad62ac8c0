package unnamed;

/** Stand-in for Compose UI's LookaheadCapablePlaceable: a placeable told when its placement is only for alignment lines. */
public abstract class PlaceableNode extends TargetDrawable {
    public boolean placementFlag;
}
