package unnamed;

/** Stand-in for Compose foundation's lazy-list item lambdas, by kind: 7 is LazyListScope.item's content type, null. */
public final class ContentEntry implements Action {
    public ContentEntry(int kind) {
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}
