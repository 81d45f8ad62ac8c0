package unnamed;
// Stands in for Compose UI's PopupLayout.

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Compose UI's PopupLayout (a View, so getHandler() is its window's handler once attached): keeps the
 * parent bounds and content size it is given and counts position updates.
 */
public class PopupLayout extends View {
    public PopupPositionProvider parentCoordinates;
    public IntSizeHolder popupContentSize;
    public int positionUpdates;

    public PopupLayout(Context context) {
        super(context);
    }

    public void updateBounds(PopupPositionProvider parentCoordinates) {
        this.parentCoordinates = parentCoordinates;
        updatePosition();
    }

    public void setPopupContentSize_fhxjrPA(IntSizeHolder size) {
        this.popupContentSize = size;
    }

    public void updatePosition() {
        positionUpdates++;
    }
}
