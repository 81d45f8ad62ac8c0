package unnamed;

/** Stand-in for Compose foundation's LazyListInterval: the key and content-type functions of an index and the item content. */
public final class ContentItem {
    public final Action key;
    public final Action type;
    public final kotlin.jvm.functions.Function4 item;

    public ContentItem(Action key, Action type, kotlin.jvm.functions.Function4 item) {
        this.key = key;
        this.type = type;
        this.item = item;
    }
}
