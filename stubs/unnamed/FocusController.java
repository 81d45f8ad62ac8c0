// Stands in for Compose UI's FocusOwner: clearFocus(direction, force, refresh).
package unnamed;

public interface FocusController {
    boolean clearFocus(int direction, boolean force, boolean refreshFocusEvents);
}
