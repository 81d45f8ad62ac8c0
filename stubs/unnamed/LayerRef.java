package unnamed;

/** Stand-in for Compose UI's GraphicsLayer as passed to draw. */
public interface LayerRef {
}
