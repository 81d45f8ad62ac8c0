/*
 * Static helpers place a TargetDrawable at a position packed into one long and add the placeable's
 * offsetCorrection. Each helper calls applyMirror first, so the placeable's motion-frame flag
 * matches this drawable. drawAt, drawAtOffset, drawWithColor and drawWithDefaults never flip x,
 * while drawWithOffset and drawWithOffsetTinted flip it for non-Ltr layouts. Apart from that, the
 * helpers differ only in the layer passed to placeAt: null, LayerBlock.DEFAULT or a caller-given
 * layer.
 */
package unnamed;

/**
 * Base for drawables that place a TargetDrawable through placeAt at a packed position, mirroring x against
 * getLength() when the direction is not Ltr.
 */
public abstract class BaseDrawable implements DensityInfo {
    /**
     * Copied onto each MotionReferencePlacementDelegate placeable by applyMirror before it is
     * placed.
     */
    public boolean mirrored;

    public abstract LayoutDirection getDirection();

    public abstract int getLength();

    public static void drawAt(BaseDrawable drawable, TargetDrawable placeable, int x, int y) {
        drawable.applyMirror(placeable);
        // Packs x into the high 32 bits and y into the low 32 bits. Masking y stops a negative y
        // from sign-extending over x, so x=3, y=-1 gives 0x00000003FFFFFFFF.
        placeable.placeAt(OffsetMath.add(y & 4294967295L | (((long) x) << 32), placeable.offsetCorrection), 0.0f, null);
    }

    public static void drawAtOffset(BaseDrawable drawable, TargetDrawable placeable, long position) {
        drawable.applyMirror(placeable);
        placeable.placeAt(OffsetMath.add(position, placeable.offsetCorrection), 0.0f, null);
    }

    public static void drawWithOffset(BaseDrawable drawable, TargetDrawable placeable, int x, int y) {
        long position = (y & 4294967295L) | (((long) x) << 32);
        // A zero length also skips the flip, leaving x as given.
        if (drawable.getDirection() == LayoutDirection.Ltr || drawable.getLength() == 0) {
            drawable.applyMirror(placeable);
            placeable.placeAt(OffsetMath.add(position, placeable.offsetCorrection), 0.0f, null);
            return;
        }
        // Mirror the x coordinate against getLength() when the direction is not Ltr.
        long length = (((long) (drawable.getLength() - placeable.width - ((int) (position >> 32)))) << 32) | (4294967295L & ((int) (position & 4294967295L)));
        drawable.applyMirror(placeable);
        placeable.placeAt(OffsetMath.add(length, placeable.offsetCorrection), 0.0f, null);
    }

    public static void drawWithOffsetTinted(BaseDrawable drawable, TargetDrawable placeable, int x, int y) {
        LayerBlock defaultLayer = LayerBlock.DEFAULT;
        long position = (y & 4294967295L) | (((long) x) << 32);
        if (drawable.getDirection() == LayoutDirection.Ltr || drawable.getLength() == 0) {
            drawable.applyMirror(placeable);
            placeable.placeAt(OffsetMath.add(position, placeable.offsetCorrection), 0.0f, defaultLayer);
            return;
        }
        long length = (((long) (drawable.getLength() - placeable.width - ((int) (position >> 32)))) << 32) | (4294967295L & ((int) (position & 4294967295L)));
        drawable.applyMirror(placeable);
        placeable.placeAt(OffsetMath.add(length, placeable.offsetCorrection), 0.0f, defaultLayer);
    }

    /**
     * Places at the origin, so only offsetCorrection moves the placeable.
     */
    public static void drawWithColor(BaseDrawable drawable, TargetDrawable placeable, GraphicsLayer layer) {
        drawable.applyMirror(placeable);
        placeable.placeAt(OffsetMath.add(0L, placeable.offsetCorrection), 0.0f, layer);
    }

    public static void drawWithDefaults(BaseDrawable drawable, TargetDrawable placeable, long position) {
        LayerBlock defaultLayer = LayerBlock.DEFAULT;
        drawable.applyMirror(placeable);
        placeable.placeAt(OffsetMath.add(position, placeable.offsetCorrection), 0.0f, defaultLayer);
    }

    /**
     * Returns NaN for every ruler.
     */
    public float getFraction(Ruler line) {
        return Float.NaN;
    }

    /**
     * Only MotionReferencePlacementDelegate placeables take the mirrored flag; any other placeable is left untouched.
     */
    public final void applyMirror(TargetDrawable placeable) {
        if (placeable instanceof MotionReferencePlacementDelegate) {
            ((MotionReferencePlacementDelegate) placeable).setPlacedUnderMotionFrameOfReference(this.mirrored);
        }
    }
}
