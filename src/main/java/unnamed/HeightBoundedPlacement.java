package unnamed;

/** HeightBoundedDrawer's placement (kind 0): the child, measured taller by twice the padding, is placed one padding up, so the extra
 * height overhangs equally above and below. */
public final class HeightBoundedPlacement implements Action {
    public TargetDrawable placeable;
    public float padding;

    public HeightBoundedPlacement(int kind) {
    }

    @Override
    public Object invoke(Object scope) {
        BaseDrawable placement = (BaseDrawable) scope;
        BaseDrawable.drawAt(placement, placeable, 0, -Math.round(padding * placement.density()));
        return kotlin.Unit.INSTANCE;
    }
}
