/*
 * Gives the bare insets level: getters return NONE, an empty list or false, and setters do
 * nothing.
 */
package unnamed;
// Stands in for androidx.core's WindowInsetsCompat.Impl.

import android.graphics.Rect;
import android.view.View;

import java.util.Collections;
import java.util.List;

/** Stand-in for androidx.core's WindowInsetsCompat.Impl: the base level, with no insets of its own. */
public abstract class InsetsImpl {
    /**
     * The host is dropped here, while androidx.core's Impl keeps it to return from its consume
     * methods.
     */
    public InsetsImpl(CompatInsets host) {
    }

    public List<Rect> getBoundingRects(int typeMask) {
        return Collections.emptyList();
    }

    public List<Rect> getBoundingRectsIgnoringVisibility(int typeMask) {
        return Collections.emptyList();
    }

    public InsetsCompat getInsets(int type) {
        return InsetsCompat.NONE;
    }

    public InsetsCompat getInsetsIgnoringVisibility(int type) {
        return InsetsCompat.NONE;
    }

    public boolean isRound() {
        return false;
    }

    public InsetsCompat getSystemWindowInsets() {
        return InsetsCompat.NONE;
    }

    public void copyRootViewBounds(View view) {
    }

    public void computeBoundingRects() {
    }

    public void setDisplayShape(DisplayShape displaySize) {
    }

    public void setOverriddenInsets(InsetsCompat[] insets) {
    }

    public void setRootWindowInsets(CompatInsets root) {
    }

    public void setSystemUiVisibility(int mode) {
    }

    public void setBoundingRects(Rect[][] rects) {
    }

    public void setBoundingRectsIgnoringVisibility(Rect[][] rects) {
    }
}
