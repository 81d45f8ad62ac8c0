package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/** Stand-in for the Kotlin stdlib's string helpers (StringsKt), handing on to kotlin-stdlib. */
public final class StringUtils {
    private StringUtils() {
    }

    public static List lines(String text) {
        return StringsKt.lines(text);
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }
}
