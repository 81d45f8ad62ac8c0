package unnamed;

/** Stand-in for Compose runtime's observation manager for several readers: the states each reader read, and the apply observer's handle. */
public final class MultiChannelManager implements SnapshotObserverManager {
    public java.util.Map<Object, ObjectSet> map;
    public java.util.List<Object> list;
    public ObjectSet pending;
    public KeyMap pendingKeys;
    public ObserverHandle disposer;

    /**
     * The kind argument is ignored, and no collection is created, so map, list and disposer start
     * null.
     */
    public MultiChannelManager(int kind) {
    }

    public void track(ReceiverChannel channel, Object value) {
        map.computeIfAbsent(channel, k -> new ObjectSet()).add(value);
    }

    @Override
    public Action observerFor(ReceiverChannel channel) {
        return read -> {
            track(channel, read);
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public void begin(ReceiverChannel channel) {
        list.add(channel);
    }

    @Override
    public void end() {
        if (!list.isEmpty()) {
            list.remove(list.size() - 1);
        }
    }

    @Override
    public void dispose() {
        disposer.dispose();
    }
}
