package unnamed;

/** Stand-in for Compose UI's ReusableGraphicsLayerScope: what a layer block sets (shape and clip), with density and size. */
public final class LayerScope {
    public DensityInfo density;
    public long size;
    public LayerShape shape;
    public boolean clip;

    public void reset() {
        density = null;
        size = 0L;
        shape = null;
        clip = false;
    }
}
