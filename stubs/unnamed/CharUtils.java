package unnamed;
// Stands in for the Kotlin stdlib's char helpers.

import kotlin.text.CharsKt;

/** Stand-in for the Kotlin stdlib's char helpers (CharsKt). */
public final class CharUtils {
    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }
}
