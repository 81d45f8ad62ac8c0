package unnamed;
// Stands in for Compose UI's AndroidPaint over android.graphics.Paint.

import android.graphics.Paint;

/** Stand-in for Compose UI's AndroidPaint over android.graphics.Paint. */
public final class PaintWrapper {
    public final Object nativePaint = new Paint();

    /** A packed sRGB Compose colour keeps its ARGB in the upper 32 bits. */
    public void setColor(long color) {
        ((Paint) nativePaint).setColor((int) (color >>> 32));
    }

    /** 0 fill, 1 stroke. */
    public void setStyle(int style) {
        ((Paint) nativePaint).setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }
}
