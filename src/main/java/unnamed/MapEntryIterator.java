/*
 * Yields map entries from a flat array holding keys and values in alternating slots.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class MapEntryIterator extends AbstractIterator {
    public BackingMap map;

    @Override public final Object next() {
        int i10 = this.index;
        // Advances two slots per pair: index 4 reads key 4 and value 5, then moves to 6.
        this.index = i10 + 2;
        BackingMap pd = this.map;
        Object key = this.entries[i10];
        Object value = this.entries[i10 + 1];
        MapEntry sVar = new MapEntry(key, value);
        sVar.map = pd;
        sVar.value = value;
        VarHandle.storeStoreFence();
        return sVar;
    }
}
