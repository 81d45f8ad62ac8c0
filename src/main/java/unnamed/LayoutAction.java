/*
 * Action that places its target through the drawable passed to invoke, choosing the placement call
 * by the kind fixed at construction. target must be assigned first, and the result is always Unit.
 */
package unnamed;

import kotlin.Unit;

public final class LayoutAction implements Action {
    public TargetDrawable target;
    public final int kind;

    public LayoutAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        BaseDrawable drawable = (BaseDrawable) object;
        switch (kind) {
            case 0:
            case 1:
            case 5:
            case 7:
                BaseDrawable.drawWithOffset(drawable, target, 0, 0);
                break;
            case 2:
                // Kind 2 shifts the target only for a non-Ltr direction with a nonzero length. A
                // length of 300 and a target width of 100 give an x offset of 200, stored as 200
                // << 32 with the low half zero.
                if (drawable.getDirection() != LayoutDirection.Ltr && drawable.getLength() != 0) {
                    // mirrored x offset, packed into the upper 32 bits
                    long extent = (long) (drawable.getLength() - target.width) << 32;
                    // applyMirror runs before placeAt in both branches, and offsetCorrection is
                    // added to either the computed offset or zero.
                    drawable.applyMirror(target);
                    target.placeAt(OffsetMath.add(extent, target.offsetCorrection), 0.0f, null);
                } else {
                    drawable.applyMirror(target);
                    target.placeAt(OffsetMath.add(0L, target.offsetCorrection), 0.0f, null);
                }
                break;
            case 3:
            case 6:
            case 8:
                BaseDrawable.drawAt(drawable, target, 0, 0);
                break;
            case 4:
                BaseDrawable.drawAtOffset(drawable, target, 0L);
                break;
            default:
                BaseDrawable.drawWithOffset(drawable, target, 0, 0);
                break;
        }

        return Unit.INSTANCE;
    }
}
