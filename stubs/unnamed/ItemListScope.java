package unnamed;

/** Stand-in for Compose foundation's LazyListScope: item(key, content). */
public interface ItemListScope {
    void a(Object key, kotlin.jvm.functions.Function3 content);
}
