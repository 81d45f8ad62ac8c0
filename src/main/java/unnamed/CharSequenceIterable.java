/*
 * A Kotlin Sequence over a CharSequence. Each iterator call makes a fresh CharSequenceIterator
 * that points back to this object, so all iterators share the input, limit and matcher held here.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class CharSequenceIterable implements Sequence {
    public final CharSequence input;
    public final int limit;
    public final BiCallback matcher;

    @Override
    public final Iterator iterator() {
        CharSequenceIterator charSequenceIterator = new CharSequenceIterator();
        charSequenceIterator.owner = this;
        charSequenceIterator.state = -1;
        // Every iterator gets its own indices, both starting from the same clamped start offset.
        charSequenceIterator.searchIndex = charSequenceIterator.startIndex = RangeUtils.coerceIn(0, 0, this.input.length());
        // The fence publishes the fields set above before the iterator is handed out.
        VarHandle.storeStoreFence();
        return charSequenceIterator;
    }

    public CharSequenceIterable(CharSequence charSequence, int limit, BiCallback charSequenceMatcher) {
        this.input = charSequence;
        this.limit = limit;
        this.matcher = charSequenceMatcher;
    }
}
