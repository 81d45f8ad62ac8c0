package unnamed;

import java.util.Iterator;

/** Stand-in for renamed Kotlin-stdlib and Compose UI helpers: the iterator { } builder, and ceilToIntPx. */
public final class ab0 {
    private ab0() {
    }

    public static Iterator F(BiCallback block) {
        return kotlin.sequences.SequencesKt.iterator(block);
    }

    /** ceilToIntPx: ceil, then round. */
    public static int n(float v) {
        return Math.round((float) Math.ceil(v));
    }
}
