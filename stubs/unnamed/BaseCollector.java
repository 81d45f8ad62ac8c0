package unnamed;

/** Stand-in for the Compose runtime's change-list Operation: its execute step. */
public abstract class BaseCollector {
    public BaseCollector(int ints, int objects, int defaultsMask) {
    }

    public abstract void appendElements(Holder updateObject, Sink buffer, SlotWriter request, RememberTracker tracker, ItemProvider provider);
}
