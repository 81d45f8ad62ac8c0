// Stands in for Compose UI's onPlaced callback (LayoutCoordinates) -> Unit.
package unnamed;

public interface PlacementCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
