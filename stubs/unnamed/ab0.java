package unnamed;

import java.util.Iterator;

/** Stand-in for the Kotlin stdlib's iterator { } builder under its renamed name (shared with issue 3). */
public final class ab0 {
    private ab0() {
    }

    public static Iterator F(BiCallback block) {
        return kotlin.sequences.SequencesKt.iterator(block);
    }
}
