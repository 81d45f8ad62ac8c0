package unnamed;
// Stands in for androidx.core's WindowInsetsCompat.Impl.

import android.graphics.Rect;
import android.view.View;

import java.util.Collections;
import java.util.List;

/** Stand-in for androidx.core's WindowInsetsCompat.Impl: the base level, with no insets of its own. */
public abstract class ag2 {
    public ag2(CompatInsets host) {
    }

    public List<Rect> e(int typeMask) {
        return Collections.emptyList();
    }

    public List<Rect> f(int typeMask) {
        return Collections.emptyList();
    }

    public cj0 h(int type) {
        return cj0.NONE;
    }

    public cj0 i(int type) {
        return cj0.NONE;
    }

    public boolean p() {
        return false;
    }

    public cj0 k() {
        return cj0.NONE;
    }

    public void l(View view) {
    }

    public void m() {
    }

    public void r(q10 displaySize) {
    }

    public void s(cj0[] insets) {
    }

    public void t(CompatInsets root) {
    }

    public void u(int mode) {
    }

    public void v(Rect[][] rects) {
    }

    public void w(Rect[][] rects) {
    }
}
