package unnamed;

/** Stand-in for Compose UI's GraphicsLayer, as passed to draw and to a placement. */
public interface GraphicsLayer {
}
