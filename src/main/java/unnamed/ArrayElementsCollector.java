/*
 * Copies each element of an object array from the holder into the sink, keeping array order.
 */
package unnamed;

public final class ArrayElementsCollector extends BaseCollector {
    public static final ArrayElementsCollector INSTANCE = new ArrayElementsCollector(0, 1, 1);

    public ArrayElementsCollector(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void appendElements(Holder updateObject, Sink buffer, SlotWriter request, RememberTracker tracker, ItemProvider provider) {
        // Slot 0 must hold an Object[], otherwise the cast throws.
        for (Object adder : (Object[]) updateObject.get(0)) {
            buffer.add(adder);
        }
    }
}
