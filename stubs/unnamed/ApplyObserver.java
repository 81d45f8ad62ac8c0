package unnamed;

/** Stand-in for Compose runtime's apply observer of a snapshot-observation manager: tells each reader of a changed state. */
public final class ApplyObserver implements BiCallback {
    public MultiChannelManager manager;

    public ApplyObserver(int kind) {
    }

    @Override
    public Object invoke(Object changed, Object snapshot) {
        for (java.util.Map.Entry<Object, ObjectSet> entry : manager.map.entrySet()) {
            for (Object value : (Iterable<?>) changed) {
                if (entry.getValue().contains(value)) {
                    ((ReceiverChannel) entry.getKey()).changed();
                    break;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
