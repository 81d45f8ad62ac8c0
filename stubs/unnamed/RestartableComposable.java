package unnamed;

/** Stand-in for a Compose composable facade, also a request type. */
public class RestartableComposable {

    /** An unnamed restartable composable of nine arguments (ParamsInvokeLambda is its restart block): records a node with them. */
    public static void compose(Producer condition, Modifier source, boolean flag, ComposeLambda3 content, InteractionSource interactionSource, ContentAnimation animation, ComposeLambda3 overlay,
            Indication handle, ComposableContent owner, Composer composer, int changed) {
        composer.startRestartGroup(-1398934404);
        LayoutNode node = new LayoutNode("RestartableComposable.compose");
        node.set("modifier", source);
        node.set("flag", flag);
        node.set("content", content);
        node.set("changed", changed);
        composer.currentNode().children.add(node);
        RestartScope scope = composer.endRestartGroup();
        ParamsInvokeLambda restart = new ParamsInvokeLambda();
        restart.condition = condition;
        restart.source = source;
        restart.flag = flag;
        restart.content = content;
        restart.interactionSource = interactionSource;
        restart.animation = animation;
        restart.overlay = overlay;
        restart.handle = handle;
        restart.owner = owner;
        restart.index = changed;
        scope.block = restart;
    }
}
