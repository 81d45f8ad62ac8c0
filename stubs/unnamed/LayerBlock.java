package unnamed;

/** Stand-in for Compose UI's graphics-layer block of a placement. */
public interface LayerBlock {
}
