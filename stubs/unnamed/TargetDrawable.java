package unnamed;

/** Stand-in for Compose UI's Placeable: its measured size and apparent-to-real offset, and the last placement it was given. */
public class TargetDrawable {
    public int width;
    public int height;
    public long offsetCorrection;
    public long placedAt;
    public float zIndex;
    public Object layer;
    public int placements;

    /** Records the position, z-index and layer (a layer block or a graphics layer). */
    public void placeAt(long position, float zIndex, Object layer) {
        this.placedAt = position;
        this.zIndex = zIndex;
        this.layer = layer;
        this.placements++;
    }
}
