package unnamed;

/** Stand-in for the Kotlin stdlib's range helpers (RangesKt), handing on to kotlin-stdlib, and Compose foundation's text finalConstraints. */
public final class RangeUtils {
    public static int coerceIn(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** finalConstraints: width from the intrinsic width within the bounds when wrapping or ellipsizing (overflow 2, 4, 5), else unbounded. */
    public static long resolveConstraints(long constraints, boolean softWrap, int overflow, float maxIntrinsicWidth) {
        int minWidth = PackedPosition.minWidth(constraints);
        int maxWidth = (softWrap || overflow == 2 || overflow == 4 || overflow == 5) && PackedPosition.maxWidth(constraints) != PackedPosition.INFINITY
                ? PackedPosition.maxWidth(constraints) : PackedPosition.INFINITY;
        int width = minWidth == maxWidth ? maxWidth : Math.max(minWidth, Math.min(maxWidth, ComposeHelpers.ceilToIntPx(maxIntrinsicWidth)));
        return OffsetUtils.build(0, width, 0, PackedPosition.maxHeight(constraints));
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** The frame clock of a coroutine context, or the 16 ms default. */
    public static FrameClock frameClock(kotlin.coroutines.CoroutineContext context) {
        FrameClock clock = context.get(FrameClock.Key);
        return clock != null ? clock : DefaultFrameClock.INSTANCE;
    }

}
