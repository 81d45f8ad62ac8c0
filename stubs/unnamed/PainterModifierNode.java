package unnamed;

/** Stand-in for Compose UI's PainterNode (the painter modifier's node). */
public final class PainterModifierNode extends UiNode {
    public PainterSource painter;
    public boolean sizeToIntrinsics;
    public Alignment alignment;
    public ContentScaleSpec contentScale;
    public float alpha;
    public ColorFilterSpec colorFilter;
}
