package unnamed;

/** Stand-in for Compose foundation's LazyListScope: item(key, content). */
public interface ItemListScope {
    void item(Object key, kotlin.jvm.functions.Function3 content);

    /** LazyListScope.item$default: mask bit 1 leaves the key out. */
    static void item(ItemListScope scope, Object key, kotlin.jvm.functions.Function3 content, int mask) {
        scope.item((mask & 1) != 0 ? null : key, content);
    }
}
