package unnamed;
// Stands in for Kotlin-stdlib and Compose UI helpers.

import java.util.Iterator;

/** Stand-in for Kotlin-stdlib and Compose UI helpers: updateChangedFlags, the iterator { } builder, and ceilToIntPx. */
public final class ComposeHelpers {
    private static final int LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0;

    /** Compose's updateChangedFlags: a "same" bit pair turns into "static". */
    public static int updateChangedFlags(int flags) {
        int lowBits = flags & LOW_BITS;
        int highBits = flags & (LOW_BITS << 1);
        return (flags & ~(LOW_BITS | LOW_BITS << 1)) | (lowBits | (highBits >> 1)) | ((lowBits << 1) & highBits);
    }

    /** Kotlin's iterator { } builder. */
    public static Iterator iterator(BiCallback block) {
        return kotlin.sequences.SequencesKt.iterator(block);
    }

    /** ceilToIntPx: ceil, then round. */
    public static int ceilToIntPx(float v) {
        return Math.round((float) Math.ceil(v));
    }
}
