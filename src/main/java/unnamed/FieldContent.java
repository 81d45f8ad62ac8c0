package unnamed;

/** A toggle button whose label follows a flag; a click runs the producer. Kind 1: the user details' favourite; kind 0: the
 * verification screen's verified state. */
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
        String label = kind == 0 ? (flags.isVerified ? "Verified" : "Not verified") : flags.isFavorite ? "Remove favorite" : "Add favorite";
        TextComposables.text(label, null, state.warning, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.body, c, 0, 0, 65530);
        c.end(true);
        return kotlin.Unit.INSTANCE;
    }
}
