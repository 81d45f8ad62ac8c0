package unnamed;

/** Stand-in for Compose foundation's LazyListInterval: the item content. */
public final class ContentItem {
    public final kotlin.jvm.functions.Function4 item;

    public ContentItem(Action key, Action type, kotlin.jvm.functions.Function4 item) {
        this.item = item;
    }
}
