package unnamed;

/** Stand-in for a Compose UI render-modifier base type. */
public abstract class RenderModifier {
}
