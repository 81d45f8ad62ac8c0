// Stands in for a Compose UI holder of layout coordinates and an offset.
package unnamed;

public final class LayoutSnapshot {
    public LayoutSnapshot(LayoutInfo coordinates, float offset) {
    }
}
