package unnamed;

/** Stand-in for Compose UI statics merged into one class: the layer scope shared by graphics-layer nodes. */
public final class EventRecord {
    public static LayerScope sharedLayerScope;

    /** Compose runtime's SideEffect: the stand-in runs the effect at once, as its composition always applies. */
    public static void runSideEffect(Producer effect, Composer composer) {
        effect.invoke();
    }

    /** The hex text of a peer id, as HexUtils.toHex. */
    public static String toHex(byte[] bytes) {
        return HexUtils.toHex(bytes);
    }

    /** A style entry of the given kind. */
    public static RecordEntry of(int kind) {
        return new RecordEntry(kind);
    }
}
