package unnamed;
// Stands in for the Kotlin stdlib's collection helpers.

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for the Kotlin stdlib's collection helpers (CollectionsKt), handing on to kotlin-stdlib. */
public final class CollectionUtils {
    /** joinTo with the defaults the mask marks: no prefix, postfix or limit. */
    public static Appendable joinTo(Iterable items, Appendable buffer, CharSequence separator, int defaultsMask) {
        return CollectionsKt.joinTo(items, buffer, separator, "", "", -1, "...", null);
    }

    /** drop(n): every element after the first n. */
    public static List drop(int n, Iterable items) {
        return CollectionsKt.drop(items, n);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    public static List dropLast(List list) {
        return CollectionsKt.dropLast(list, 1);
    }

    public static java.util.List listOf(Object item) {
        return CollectionsKt.listOf(item);
    }

    public static byte[] toByteArray(java.util.Collection bytes) {
        return CollectionsKt.toByteArray(bytes);
    }

    public static List take(Iterable items, int n) {
        return CollectionsKt.take(items, n);
    }

    public static boolean removeAll(List items, kotlin.jvm.functions.Function1 predicate) {
        return CollectionsKt.removeAll(items, predicate);
    }

    public static <T> java.util.Set<T> toMutableSet(Iterable<? extends T> items) {
        return CollectionsKt.toMutableSet(items);
    }

    public static java.util.List plus(java.util.Collection items, Object element) {
        return CollectionsKt.plus(items, element);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

}
