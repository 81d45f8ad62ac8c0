package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

/** The slots by key; flush hands a slot's items on in sequence order, from its next expected index. */
public final class SlotTable {
    public final Map<SlotKey, Slot> entries = new HashMap<>();
    private final BiConsumer<SlotKey, Object> sink;

    public SlotTable(BiConsumer<SlotKey, Object> sink) {
        this.sink = sink;
    }

    public void flush(Slot slot) {
        Object item;
        while ((item = slot.pending.remove(slot.lastIndex)) != null) {
            sink.accept(slot.key, item);
            slot.lastIndex = slot.lastIndex + 1 & 0xFFFF;
        }
    }

    public void remove(Slot slot) {
        entries.remove(slot.key);
    }
}
