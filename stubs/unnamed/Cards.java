package unnamed;

/** Stand-in for the Wear material Card: a Card node holding its content (run in a ColumnScope). */
public final class Cards {
    public static void card(Modifier modifier, long containerColor, long contentColor, Object border, kotlin.jvm.functions.Function3 content, Composer composer, int changed) {
        composer.startReplaceGroup(-1);
        composer.startNode();
        composer.createNode(() -> new LayoutNode("Card"));
        content.invoke(ContainerScope.INSTANCE, composer, 6);
        composer.end(true);
        composer.end(false);
    }
}
