package unnamed;

/** Stand-in for Compose UI statics merged into one class: the layer scope shared by graphics-layer nodes. */
public final class EventRecord {
    public static LayerScope sharedLayerScope;

    private EventRecord() {
    }
}
