package unnamed;

/** Stand-in for Compose foundation's placeInBox: places a child of a Box at the position the alignment gives it. */
public final class ItemRenderer {
    public static void render(BaseDrawable scope, TargetDrawable placeable, MeasurableChild measurable, LayoutDirection layoutDirection, int boxWidth, int boxHeight, Alignment alignment) {
        long size = ((long) placeable.width << 32) | (placeable.height & 0xFFFFFFFFL);
        long space = ((long) boxWidth << 32) | (boxHeight & 0xFFFFFFFFL);
        BaseDrawable.drawAtOffset(scope, placeable, alignment.align(size, space, layoutDirection));
    }
}
