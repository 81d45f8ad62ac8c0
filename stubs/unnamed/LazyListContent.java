package unnamed;

/** Stand-in for Compose foundation's LazyListIntervalContent: the intervals a LazyColumn's content adds; item() adds one. */
public final class LazyListContent implements ItemListScope {
    public final IntervalList intervals = new IntervalList();

    @Override
    public void item(Object key, kotlin.jvm.functions.Function3 content) {
        ContentCallback item = new ContentCallback(2);
        item.content = content;
        intervals.addInterval(1, new ContentItem(key == null ? null : index -> key, new ContentEntry(7), new ComposableLambda(-1010194746, true, item)));
    }

    /** Composes item i of the list (its interval's content at the index). */
    public void composeItem(int index, Composer composer) {
        for (int i = 0; i < intervals.values.size(); i++) {
            int[] b = intervals.bounds.get(i);
            if (index >= b[0] && index < b[0] + b[1]) {
                intervals.values.get(i).item.invoke(CardScope.INSTANCE, index - b[0], composer, 0);
                return;
            }
        }
        throw new IndexOutOfBoundsException("index " + index + ", size " + intervals.size);
    }
}
