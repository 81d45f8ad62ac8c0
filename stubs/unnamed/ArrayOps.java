package unnamed;
// Stands in for the Kotlin stdlib's array helpers.

import java.util.Arrays;

/** Stand-in for the Kotlin stdlib's array helpers (ArraysKt) under their renamed names. */
public final class ArrayOps {
    public static void fillLongs(long[] array, long value) {
        Arrays.fill(array, value);
    }

    public static void fillRange(int fromIndex, int toIndex, Object value, Object[] array) {
        Arrays.fill(array, fromIndex, toIndex, value);
    }

    public static int lastIndex(long[] array) {
        return array.length - 1;
    }

    /** ByteArray.joinToString("", transform). */
    public static String joinBytes(byte[] bytes, kotlin.jvm.functions.Function1 transform) {
        return kotlin.collections.ArraysKt.joinToString(bytes, "", "", "", -1, "...", transform);
    }
}
