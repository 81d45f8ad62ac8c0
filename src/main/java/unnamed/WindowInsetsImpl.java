/*
 * Adapts a platform WindowInsets for the insets compat layer; subclasses supply the per-type
 * insets. computeBoundingRects turns those insets into per-type arrays of edge rectangles, which
 * getBoundingRects and its ignoring-visibility twin merge by type mask. Each table has ten slots,
 * one for each single-bit type from 1 to 512 that every loop here visits. The class also caches
 * the system window insets on first request, records a display shape from a view's display and
 * rounded corners, and stores the visibility mode it is given.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class WindowInsetsImpl extends InsetsImpl {
    public int mode;
    /**
     * Null until getSystemWindowInsets first runs; from then on that call returns this cached
     * value.
     */
    public InsetsCompat systemInsets = null;
    public Rect[][] boundingRects = new Rect[10][];
    public Rect[][] boundingRectsIgnoringVisibility = new Rect[10][];
    public final WindowInsets windowInsets;
    public DisplayShape displaySize;

    public WindowInsetsImpl(CompatInsets host, WindowInsets windowInsets) {
        super(host);
        this.windowInsets = windowInsets;
    }

    public static boolean sameTypeMask(int first, int second) {
        // Compares only the bits with values 2 and 4. Masks 3 and 7 give 2 versus 6, so false;
        // masks 2 and 3 both give 2, so true.
        return (first & 6) == (second & 6);
    }

    private static List<Rect> collectRects(Rect[][] rectsByType, int typeMask) {
        Rect[] collected = null;
        // Visits each single-bit type in the mask, from 1 upward. The first non-null array is kept
        // as is and later ones are appended into a new array, so mask 3 with [a] for type 1 and
        // [b, c] for type 2 yields [a, b, c].
        for (int type = 1; type <= 512; type <<= 1) {
            if ((typeMask & type) != 0) {
                Rect[] typeRects = rectsByType[WindowInsetsTypes.indexOf(type)];
                if (typeRects != null) {
                    if (collected == null) {
                        collected = typeRects;
                    } else {
                        Rect[] combined = new Rect[collected.length + typeRects.length];
                        System.arraycopy(collected, 0, combined, 0, collected.length);
                        System.arraycopy(typeRects, 0, combined, collected.length, typeRects.length);
                        collected = combined;
                    }
                }
            }
        }
        // An empty result is the shared empty list. Otherwise Arrays.asList gives a fixed-size
        // view backed by the collected array, which for a single matching type is the stored array
        // itself.
        return collected == null ? Collections.EMPTY_LIST : Arrays.asList(collected);
    }

    private DisplayShape computeDisplaySize(View view) {
        Display display;
        if (view == null || (display = view.getDisplay()) == null) {
            return null;
        }
        Point point = new Point();
        display.getRealSize(point);
        if (RoundedCornerSupport.INSTANCE.unavailable()) {
            // Without rounded-corner support, the shape is built with the flag set to true and all
            // radii at zero.
            return DisplayShape.of(point.x, point.y, true, 0, 0, 0, 0);
        }
        RoundedCornerCompat topLeft = DisplayCompat.getRoundedCorner(display, 0);
        RoundedCornerCompat topRight = DisplayCompat.getRoundedCorner(display, 1);
        RoundedCornerCompat bottomRight = DisplayCompat.getRoundedCorner(display, 2);
        RoundedCornerCompat bottomLeft = DisplayCompat.getRoundedCorner(display, 3);
        // A corner position the display does not report gets radius 0.
        return DisplayShape.of(point.x, point.y, false, topLeft != null ? topLeft.radius : 0, topRight != null ? topRight.radius : 0, bottomRight != null ? bottomRight.radius : 0, bottomLeft != null ? bottomLeft.radius : 0);
    }

    private Rect[] insetsToRects(InsetsCompat insets) {
        ArrayList<Rect> arrayList = new ArrayList<>();
        int left = insets.left;
        int bottom = insets.bottom;
        int right = insets.right;
        int top = insets.top;
        if (left != 0) {
            // Each nonzero side becomes one zero-width or zero-height rectangle, in left, top,
            // right, bottom order. Left 10 and right 5 give Rect(0,0,10,0) and Rect(-5,0,0,0), and
            // all-zero insets give an empty array.
            arrayList.add(new Rect(0, 0, left, 0));
        }
        if (top != 0) {
            arrayList.add(new Rect(0, 0, 0, top));
        }
        if (right != 0) {
            arrayList.add(new Rect(0 - right, 0, 0, 0));
        }
        if (bottom != 0) {
            arrayList.add(new Rect(0, 0 - bottom, 0, 0));
        }
        return arrayList.toArray(new Rect[arrayList.size()]);
    }

    @Override
    public List<Rect> getBoundingRects(int typeMask) {
        return collectRects(this.boundingRects, typeMask);
    }

    @Override
    public abstract InsetsCompat getInsets(int type);

    @Override
    public abstract InsetsCompat getInsetsIgnoringVisibility(int type);

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibility(int typeMask) {
        return collectRects(this.boundingRectsIgnoringVisibility, typeMask);
    }

    @Override
    public boolean isRound() {
        return this.windowInsets.isRound();
    }

    @Override
    public void copyRootViewBounds(View view) {
        setDisplayShape(computeDisplaySize(view));
    }

    @Override
    public void setDisplayShape(DisplayShape displaySize) {
        this.displaySize = displaySize;
    }

    @Override
    public void setSystemUiVisibility(int mode) {
        this.mode = mode;
    }

    @Override
    public void setOverriddenInsets(InsetsCompat[] insets) {
    }

    @Override
    public void setRootWindowInsets(CompatInsets root) {
    }

    @Override
    public final InsetsCompat getSystemWindowInsets() {
        if (this.systemInsets == null) {
            WindowInsets windowInsets = this.windowInsets;
            this.systemInsets = InsetsCompat.of(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        }
        return this.systemInsets;
    }

    @Override
    public void computeBoundingRects() {
        for (int type = 1; type <= 512; type <<= 1) {
            int index = WindowInsetsTypes.indexOf(type);
            this.boundingRects[index] = insetsToRects(getInsets(type));
            // Type 8 is never queried for its ignoring-visibility insets, so that slot keeps what
            // it held before: null unless a setter filled it.
            if (type != 8) {
                this.boundingRectsIgnoringVisibility[index] = insetsToRects(getInsetsIgnoringVisibility(type));
            }
        }
    }

    @Override
    public void setBoundingRects(Rect[][] rects) {
        Objects.requireNonNull(rects);
        // The clone copies only the outer array, so the inner per-type arrays stay shared with the
        // caller; a null argument throws NullPointerException.
        this.boundingRects = rects.clone();
    }

    @Override
    public void setBoundingRectsIgnoringVisibility(Rect[][] rects) {
        Objects.requireNonNull(rects);
        this.boundingRectsIgnoringVisibility = rects.clone();
    }
}
