// Stands in for a Compose holder wrapping one ImeViewHolder (DefaultValueProvider's default case).
package unnamed;

public final class ImeViewContainer {
    public ImeViewHolder holder;
}
