package unnamed;

/** Stand-in for Compose runtime's observation manager for one reader: the one state read, or once it read more, the set of them all. */
public final class SingleChannelManager implements SnapshotObserverManager {
    public ReceiverChannel channel;
    public Object value;
    public ObjectSet extraValues;

    @Override
    public Action observerFor(ReceiverChannel channel) {
        return read -> {
            if (value == null) {
                value = read;
            } else if (read != value) {
                if (extraValues == null) {
                    extraValues = new ObjectSet();
                    extraValues.add(value);
                }
                extraValues.add(read);
            }
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public void begin(ReceiverChannel channel) {
        this.channel = channel;
    }

    @Override
    public void end() {
    }

    @Override
    public void dispose() {
    }
}
