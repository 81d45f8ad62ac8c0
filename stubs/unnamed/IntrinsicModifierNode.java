// Stands in for Compose foundation's intrinsic size element (height/width(IntrinsicSize)).
package unnamed;

public final class IntrinsicModifierNode implements Modifier {
    public IntrinsicSize intrinsicSize;
    public boolean enforceIncoming;
}
