// Stands in for Compose UI's onPlaced element.
package unnamed;

public final class PlacementHookElement implements Modifier {
    public PlacementCallback callback;
}
