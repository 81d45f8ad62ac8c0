package unnamed;

/** Stand-in for the Kotlin stdlib's range helpers (RangesKt), handing on to kotlin-stdlib (shared with issue 3). */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static int coerceIn(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
