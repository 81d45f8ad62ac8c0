package unnamed;

/** HeightBoundedDrawer's placement (kind 0): the child, measured taller by twice the padding, is placed one padding up, so the extra
 * height overhangs equally above and below. */
public final class aq1 implements Action {
    public TargetDrawable f;
    public float e;

    public aq1(int kind) {
    }

    @Override
    public Object invoke(Object scope) {
        BaseDrawable placement = (BaseDrawable) scope;
        BaseDrawable.drawAt(placement, f, 0, -Math.round(e * placement.b()));
        return kotlin.Unit.INSTANCE;
    }
}
