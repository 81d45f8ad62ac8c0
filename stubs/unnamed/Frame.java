package unnamed;

/** Stand-in for Compose UI's InternalPointerEvent: the changes by pointer id and the platform event. */
public final class Frame {
    public LongSparseArray changes;
    public Object source;

    public Frame(int kind) {
    }
}
