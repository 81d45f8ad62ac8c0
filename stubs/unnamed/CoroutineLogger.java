package unnamed;
// Stands in for a shrunk group of library functions picked by kind (kind 3: Tink's AES-GCM key parser).

import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.internal.AesGcmProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import java.security.GeneralSecurityException;

/**
 * Stand-in for a shrunk group of library functions picked by kind. Kind 3 is Tink's AES-GCM key parser,
 * handing on to Tink's own AES-GCM proto serialization.
 */
public final class CoroutineLogger implements KeyParser.KeyParsingFunction<ProtoKeySerialization> {
    public final int kind;

    public CoroutineLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public Key parseKey(ProtoKeySerialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
        if (kind != 3) {
            throw new GeneralSecurityException("no key parser in case " + kind);
        }
        MutableSerializationRegistry registry = new MutableSerializationRegistry();
        AesGcmProtoSerialization.register(registry);
        return registry.parseKey(serialization, access);
    }
}
