package unnamed;
// Stands in for Compose foundation's Interaction marker.
public interface Interaction {
}
