package unnamed;
// Stands in for the Kotlin stdlib's string helpers.

import java.util.List;
import kotlin.text.StringsKt;

/** Stand-in for the Kotlin stdlib's string helpers (StringsKt), handing on to kotlin-stdlib. */
public final class StringUtils {
    public static List lines(String text) {
        return StringsKt.lines(text);
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }

    public static String concatInt(String text, int value) {
        return text + value;
    }

    public static String concatIndices(String first, int a, String second, int b) {
        return first + a + second + b;
    }
}
