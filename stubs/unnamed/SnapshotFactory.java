package unnamed;

/** Stand-in for Compose runtime's takeNewSnapshot block: makes the snapshot from the invalid ids with its source block. */
public final class SnapshotFactory implements Action {
    public Action source;

    public SnapshotFactory(int kind) {
    }

    @Override
    public Object invoke(Object invalid) {
        return source.invoke(invalid);
    }
}
