package unnamed;

// Renders the content again with the supplied composer and updated change flags.
public final class ContentLambda2 implements BiCallback {

    public ContentScope scope;

    public ContentBlock content;

    public boolean fullscreen;

    public Modifier modifier;

    public int changed;

    @Override
    public Object invoke(Object p0, Object p1) {
        ContentRenderer.render(scope, content, fullscreen, modifier, (Composer) p0, ComposeHelpers.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
