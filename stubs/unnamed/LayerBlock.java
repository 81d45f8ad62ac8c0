package unnamed;

/** Stand-in for Compose UI's graphics-layer block of a placement; DEFAULT is the default block (no layer changes). */
public interface LayerBlock {
    LayerBlock DEFAULT = new LayerBlock() { };
}
