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

    /** Compose's set-compositeKeyHash updater (also met as kb1.w, ComposerUtils.setCompositeKeyHash): keeps the hash and writes it on the
     * current node. While inserting the caller has not read the slot yet, so it is read here first. */
    public static void applyCompositeKeyHash(int hash, Composer composer, int value, KeyHashSetter setter) {
        if (composer.inserting) {
            composer.rememberedValue();
        }
        composer.updateRememberedValue(value);
        setter.invoke(composer.currentNode(), hash);
    }

    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }
}
