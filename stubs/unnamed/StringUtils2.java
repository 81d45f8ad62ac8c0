package unnamed;

/** Stand-in for Compose foundation's text-field reference text, built with the Kotlin stdlib's repeat. */
public final class StringUtils2 {
    /** The text a field is measured with when empty: "H" ten times (EmptyTextReplacement). */
    public static String makeSeparator() {
        return kotlin.text.StringsKt.repeat("H", 10);
    }

    /** kotlin.text's toIntOrNull(radix). */
    public static Integer toIntOrNull(String s, int radix) {
        return kotlin.text.StringsKt.toIntOrNull(s, radix);
    }
}
