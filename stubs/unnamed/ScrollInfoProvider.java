package unnamed;

/** Stand-in for Wear Compose's ScrollInfoProvider: scroll in progress (read as getRigidFloatColor) and scrollable. */
public interface ScrollInfoProvider {
    boolean getRigidFloatColor();

    boolean isScrollable();
}
