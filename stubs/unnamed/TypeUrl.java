package unnamed;
// Stands in for Tink's object identifier of a key type.

import com.google.crypto.tink.util.Bytes;

/** Stand-in for Tink's object identifier of a key type: the type URL's bytes (Tink's Bytes). */
public final class TypeUrl {
    public final Bytes bytes;

    public TypeUrl(Bytes bytes) {
        this.bytes = bytes;
    }
}
