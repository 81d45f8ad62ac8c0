package unnamed;
// Stands in for Kotlin's String.CASE_INSENSITIVE_ORDER.

import java.util.Comparator;

/** Stand-in for Kotlin's String.CASE_INSENSITIVE_ORDER, handing on to kotlin-stdlib. */
public final class Comparators {
    public static final Comparator textOrder = kotlin.text.StringsKt.getCASE_INSENSITIVE_ORDER(kotlin.jvm.internal.StringCompanionObject.INSTANCE);
}
