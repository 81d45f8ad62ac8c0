package unnamed;

/** Stand-in for Compose foundation's lazy-list item lambdas, by kind: 7 is LazyListScope.item's content type, null. */
public final class ContentEntry implements Action {
    public final int kind;

    public ContentEntry(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}
