/*
 * Checks that AesGcmKeyTemplates' templates all name Tink's AES-GCM type URL, key class and
 * parameters class. It then round-trips a key: a random 16-byte AES-GCM key is serialized with
 * Tink's own proto serialization and parsed back through the template's parser, and the parsed key
 * must equal the original.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.internal.AesGcmProtoSerialization;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class AesGcmKeyTemplatesTest {
    @Test
    public void templatesNameTheAesGcmTypeAndParseItsKeys() throws Exception {
        // The type URL as US-ASCII bytes; comparing as Bytes checks the template's stored URL by
        // content.
        Bytes typeUrl = Bytes.copyFrom("type.googleapis.com/google.crypto.tink.AesGcmKey".getBytes(StandardCharsets.US_ASCII));
        assertEquals(typeUrl, AesGcmKeyTemplates.keyFormat.typeUrl.bytes);
        assertEquals(AesGcmKey.class, AesGcmKeyTemplates.keyManagerTemplate.managerClass);
        assertEquals(AesGcmParameters.class, AesGcmKeyTemplates.parametersTemplate.parametersClass);
        assertEquals(typeUrl, AesGcmKeyTemplates.typeUrlTemplate.parser.getObjectIdentifier());

        // AES-128 with a 12-byte IV, a 16-byte tag and no output prefix.
        AesGcmParameters parameters = AesGcmParameters.builder().setKeySizeBytes(16).setIvSizeBytes(12).setTagSizeBytes(16)
                .setVariant(AesGcmParameters.Variant.NO_PREFIX).build();
        AesGcmKey key = AesGcmKey.builder().setParameters(parameters).setKeyBytes(SecretBytes.randomBytes(16)).build();
        // A fresh registry holding only AES-GCM serialization, so serializing doesn't depend on
        // any global registration.
        MutableSerializationRegistry registry = new MutableSerializationRegistry();
        AesGcmProtoSerialization.register(registry);
        ProtoKeySerialization serialized = registry.serializeKey(key, ProtoKeySerialization.class, InsecureSecretKeyAccess.get());
        Key parsed = AesGcmKeyTemplates.typeUrlTemplate.parser.parseKey(serialized, InsecureSecretKeyAccess.get());
        // equalsKey compares key bytes and parameters, so it fails if the parser drops or changes
        // either.
        assertTrue(key.equalsKey(parsed));
    }
}
