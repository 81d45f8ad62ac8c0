package unnamed;
// Stands in for Compose UI's Canvas.

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Compose UI's Canvas: records the rectangles drawn on it. */
public final class DrawCanvas {
    public final List<Object[]> rects = new ArrayList<>();

    public void drawRect(float left, float top, float right, float bottom, PaintWrapper paint) {
        rects.add(new Object[] {left, top, right, bottom, paint});
    }
}
