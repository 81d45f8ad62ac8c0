// Stands in for Compose UI's content-size modifier element (its four fields).
package unnamed;

public final class SizeModifierNode implements Modifier {
    public ComposeState state;
    public MeasureRecord record;
    public MeasureCallback callback;
    public Owner owner;
}
