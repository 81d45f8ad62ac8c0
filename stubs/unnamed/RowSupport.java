// Stands in for Compose foundation's Row: its measure policy, and a Row node around content.
package unnamed;

public final class RowSupport {
    public static MeasurePolicyValue rowMeasurePolicy(Object arrangement, Object verticalAlignment, Composer composer, int changed) {
        return new MeasurePolicyValue("Row", arrangement, verticalAlignment);
    }

    /** Row(modifier) { content }: a Row node with its modifier, the content run in a RowScope. */
    public static void row(Modifier modifier, ComposeLambda3 content, Composer composer) {
        composer.startNode();
        composer.createNode(() -> new LayoutNode("Row"));
        composer.currentNode().set("modifier", modifier);
        content.invoke(RowScope.INSTANCE, composer, 0);
        composer.end(true);
    }
}
