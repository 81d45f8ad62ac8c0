// Stands in for Compose UI's LayoutCoordinates as captured in a layout snapshot (type only).
package unnamed;

public interface LayoutInfo {
}
