package unnamed;

/** The user details' favourite button (kind 1): its label follows the favourite flag and a click runs the producer. */
public final class FieldContent implements ComposeLambda3 {
    public final int kind;
    public Producer producer;
    public PeerFlags flags;
    public ColorPalette state;

    public FieldContent(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startNode();
        c.createNode(() -> new LayoutNode("Button"));
        c.currentNode().set("onClick", producer);
        TextComposables.text(flags.isFavorite ? "Remove favorite" : "Add favorite", null, state.warning, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.body, c, 0, 0, 65530);
        c.end(true);
        return kotlin.Unit.INSTANCE;
    }
}
