// Stands in for a Compose lazy column (LazyColumn's shape): records a LazyColumn node (modifier, state) and composes every item the content adds.
package unnamed;

public final class UiHelpers {
    /** The arguments between state and content are the list's defaults here (paddings, arrangement, fling and scroll options). */
    public static void lazyColumn(Modifier modifier, PageController state, Object a2, Object a3, Object a4, Object a5, boolean b6, Object a7,
            Object a8, Object a9, Object a10, Action content, Composer composer, int changed, int defaults) {
        composer.startNode();
        composer.createNode(() -> new LayoutNode("LazyColumn"));
        composer.currentNode().set("modifier", modifier);
        composer.currentNode().set("state", state);
        composer.currentNode().set("content", content);
        LazyListContent items = new LazyListContent();
        content.invoke(items);
        for (int i = 0; i < items.intervals.size; i++) {
            composer.startReplaceGroup(i);
            items.composeItem(i, composer);
            composer.end(false);
        }
        composer.end(true);
    }
}
