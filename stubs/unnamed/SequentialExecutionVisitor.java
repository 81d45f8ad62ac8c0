package unnamed;

/** Stand-in for a shrunk two-field library holder (kind picks the role: 8 the keyboard controller's views, the pointer event's list and source; 1 a saver's save and restore). */
public final class SequentialExecutionVisitor {
    public Object first;
    public Object second;

    public SequentialExecutionVisitor(int kind) {
    }
}
