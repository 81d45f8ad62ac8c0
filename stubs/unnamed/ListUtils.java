package unnamed;
// Stands in for kotlin.collections' listOf(element).
public final class ListUtils {
    public static java.util.List listOf(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
