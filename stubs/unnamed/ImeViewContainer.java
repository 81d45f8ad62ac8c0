package unnamed;
// Stands in for the holder of the default text-input view holder.
public final class ImeViewContainer {
    public ImeViewHolder holder;
}
