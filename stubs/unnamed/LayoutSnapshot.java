// Stands in for a Compose UI holder of layout coordinates and an offset.
package unnamed;

public final class LayoutSnapshot {
    public final LayoutInfo coordinates;
    public final float offset;

    public LayoutSnapshot(LayoutInfo coordinates, float offset) {
        this.coordinates = coordinates;
        this.offset = offset;
    }
}
