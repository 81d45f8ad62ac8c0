package unnamed;

import kotlin.text.StringsKt;

public abstract class TextConstants {
    public static final String emptyTextReplacement = StringsKt.repeat("H", 10);
    /**
     * Relies on emptyTextReplacement being initialised first, which its earlier declaration ensures.
     */
    public static final String twoLineTextReplacement = new StringBuilder().append(emptyTextReplacement).append('\n').append(emptyTextReplacement).toString();
}
