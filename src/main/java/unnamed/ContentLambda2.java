package unnamed;

// Renders the content again with the supplied composer and updated change flags.
public final class ContentLambda2 implements BiCallback {

    public ContentScope scope;

    public ContentBlock content;

    public boolean fullscreen;

    public ModifierChain modifier;

    public int changed;

    @Override
    public Object invoke(Object p0, Object p1) {
        ContentRenderer.render(scope, content, fullscreen, modifier, (ComposerHandle) p0, ChangedFlags.update(changed | 1));
        return UnitValue.INSTANCE;
    }
}
