/*
 * Abstract subclass of RenderModifier that adds no members of its own.
 */
package unnamed;

public abstract class AbstractRenderModifier extends RenderModifier {
}
