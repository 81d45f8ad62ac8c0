package unnamed;

/** Stand-in for the Compose runtime's change-list Operation: its int and object argument counts and its execute step. */
public abstract class BaseCollector {
    public final int ints;
    public final int objects;

    public BaseCollector(int ints, int objects, int defaultsMask) {
        this.ints = ints;
        this.objects = objects;
    }

    public abstract void appendElements(Holder updateObject, Sink buffer, SlotWriter request, RememberTracker tracker, ItemProvider provider);
}
