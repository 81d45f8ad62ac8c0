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

public abstract class WindowInsetsImpl extends ag2 {
    public int mode;
    public cj0 systemInsets = null;
    /**
     * Ten slots, one for each type bit from 1 to 512 that the loops below visit.
     */
    public Rect[][] boundingRects = new Rect[10][];
    public Rect[][] waterfallRects = new Rect[10][];
    public final WindowInsets windowInsets;
    public q10 displaySize;

    public WindowInsetsImpl(CompatInsets host, WindowInsets windowInsets) {
        super(host);
        this.windowInsets = windowInsets;
    }

    /**
     * Compares only bits 2 and 4. For example, 2 and 3 match, while 2 and 4 do not.
     */
    public static boolean sameTypeMask(int first, int second) {
        return (first & 6) == (second & 6);
    }

    /**
     * The first matching array is returned as is; later matches are concatenated into a new array.
     * No match gives an empty immutable list.
     */
    private static List<Rect> collectRects(Rect[][] rectsByType, int typeMask) {
        Rect[] collected = null;
        for (int type = 1; type <= 512; type <<= 1) {
            if ((typeMask & type) != 0) {
                Rect[] typeRects = rectsByType[qa0.E(type)];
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
        return collected == null ? Collections.EMPTY_LIST : Arrays.asList(collected);
    }

    private q10 computeDisplaySize(View view) {
        Display display;
        // Null when there is no view or the view is not attached to a display.
        if (view == null || (display = view.getDisplay()) == null) {
            return null;
        }
        Point point = new Point();
        display.getRealSize(point);
        if (a.a.p()) {
            return q10.a(point.x, point.y, true, 0, 0, 0, 0);
        }
        ao1 topLeft = m6.E(display, 0);
        ao1 topRight = m6.E(display, 1);
        ao1 bottomRight = m6.E(display, 2);
        ao1 bottomLeft = m6.E(display, 3);
        // Corners are read in order 0 to 3, and a missing corner counts as 0.
        return q10.a(point.x, point.y, false, topLeft != null ? topLeft.b : 0, topRight != null ? topRight.b : 0, bottomRight != null ? bottomRight.b : 0, bottomLeft != null ? bottomLeft.b : 0);
    }

    /**
     * One rect per nonzero side. Right and bottom are stored as negative left and top, so right 5
     * gives Rect(-5,0,0,0). All zero gives an empty array.
     */
    private Rect[] insetsToRects(cj0 insets) {
        ArrayList<Rect> arrayList = new ArrayList<>();
        int left = insets.a;
        int bottom = insets.d;
        int right = insets.c;
        int top = insets.b;
        if (left != 0) {
            arrayList.add(new Rect(0, 0, insets.a, 0));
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
        return (Rect[]) arrayList.toArray(new Rect[arrayList.size()]);
    }

    @Override
    public List<Rect> e(int typeMask) {
        return collectRects(this.boundingRects, typeMask);
    }

    @Override
    public abstract cj0 h(int type);

    @Override
    public abstract cj0 i(int type);

    @Override
    public List<Rect> f(int typeMask) {
        return collectRects(this.waterfallRects, typeMask);
    }

    @Override
    public boolean p() {
        return this.windowInsets.isRound();
    }

    @Override
    public void l(View view) {
        r(computeDisplaySize(view));
    }

    @Override
    public void r(q10 displaySize) {
        this.displaySize = displaySize;
    }

    @Override
    public void u(int mode) {
        this.mode = mode;
    }

    @Override
    public void s(cj0[] insets) {
    }

    @Override
    public void t(CompatInsets root) {
    }

    @Override
    public final cj0 k() {
        // Computed once and then reused; windowInsets is final, so the cached value cannot go
        // stale.
        if (this.systemInsets == null) {
            WindowInsets windowInsets = this.windowInsets;
            this.systemInsets = cj0.a(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        }
        return this.systemInsets;
    }

    @Override
    public void m() {
        for (int type = 1; type <= 512; type <<= 1) {
            int index = qa0.E(type);
            this.boundingRects[index] = insetsToRects(h(type));
            // Type 8 gets no waterfall rects, so its slot keeps whatever it held before.
            if (type != 8) {
                this.waterfallRects[index] = insetsToRects(i(type));
            }
        }
    }

    @Override
    public void v(Rect[][] rects) {
        Objects.requireNonNull(rects);
        // The clone is shallow: the inner per-type arrays are still shared with the caller.
        this.boundingRects = (Rect[][]) rects.clone();
    }

    @Override
    public void w(Rect[][] rects) {
        Objects.requireNonNull(rects);
        this.waterfallRects = (Rect[][]) rects.clone();
    }
}
