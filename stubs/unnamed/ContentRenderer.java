package unnamed;

/** Stand-in for a restartable Wear material content host (scope, content, fullscreen, modifier): a Content node running the content;
 * ContentLambda2 is its restart block. */
public final class ContentRenderer {
    public static void render(ContentScope scope, ContentBlock content, boolean fullscreen, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1183437110);
        composer.startNode();
        composer.createNode(() -> new LayoutNode("Content"));
        composer.currentNode().set("fullscreen", fullscreen);
        composer.currentNode().set("modifier", modifier);
        content.invoke(scope, composer, 0);
        composer.end(true);
        RestartScope restart = composer.endRestartGroup();
        ContentLambda2 block = new ContentLambda2();
        block.scope = scope;
        block.content = content;
        block.fullscreen = fullscreen;
        block.modifier = modifier;
        block.changed = changed;
        restart.block = block;
    }
}
