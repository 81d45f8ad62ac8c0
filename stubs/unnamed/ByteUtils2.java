// Stands in for kotlin.jvm.internal.Ref.ObjectRef merged with the Ed25519 key encoder (bcprov's encode).
package unnamed;

public final class ByteUtils2 {
    public Object value;

    /** Writes the 32-byte public key encoding into out. */
    public static void encodeInto(Object keyData, byte[] out) {
        System.arraycopy((byte[]) keyData, 0, out, 0, 32);
    }

    /** MutableStateFlow.asStateFlow(): the read-only view. */
    public static DelegatingValueSource asSource(kotlinx.coroutines.flow.MutableStateFlow flow) {
        return new DelegatingValueSource(flow, null);
    }

    /** MutableStateFlow.asStateFlow() as the power manager calls it. */
    public static DelegatingValueSource asReadOnly(kotlinx.coroutines.flow.MutableStateFlow flow) {
        return new DelegatingValueSource(flow, null);
    }
}
