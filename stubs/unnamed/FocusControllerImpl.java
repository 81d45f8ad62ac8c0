// Stands in for Compose UI's FocusOwnerImpl: records the clears asked of it.
package unnamed;

public class FocusControllerImpl implements FocusController {
    public int clears;

    @Override
    public boolean clearFocus(int direction, boolean force, boolean refreshFocusEvents) {
        clears++;
        return true;
    }
}
