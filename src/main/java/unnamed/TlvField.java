package unnamed;

/** One extra announcement field: a type byte and its value. */
public final class TlvField {
    public final int type;
    public final byte[] value;

    public TlvField(int type, byte[] value) {
        this.type = type;
        this.value = value;
    }
}
