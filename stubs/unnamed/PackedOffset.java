package unnamed;
// Stands in for Compose UI's Offset (a packed value class, boxed).
public final class PackedOffset {
    public final long value;

    public PackedOffset(long value) {
        this.value = value;
    }
}
