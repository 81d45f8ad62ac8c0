package unnamed;

/** A one-line label item of a list: kind 0 is the placeholder of an empty list (its title), kind 2 the peer id line of the user details. */
public final class LabelHolder implements ComposeLambda3 {
    public ColorPalette holder;
    public String label;

    public LabelHolder(int kind) {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        TextComposables.text(label, null, holder.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.caption, (Composer) composer, 0, 0, 65530);
        return kotlin.Unit.INSTANCE;
    }
}
