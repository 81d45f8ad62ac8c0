/*
 * Builds four shared AES-GCM descriptors once, at class load. The key manager template is bound to
 * the AesGcmKey class and the parameters template to AesGcmParameters. The key format and the
 * type-URL template both carry the same type URL object.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class AesGcmKeyTemplates {
    public static final KeyManagerTemplate keyManagerTemplate;
    public static final KeyFormat keyFormat;
    public static final ParametersTemplate parametersTemplate;
    public static final TypeUrlTemplate typeUrlTemplate;

    static {
        TypeUrl of = TypeUrls.of("type.googleapis.com/google.crypto.tink.AesGcmKey");
        KeyManagerTemplate keyManagerTemplate2 = new KeyManagerTemplate();
        keyManagerTemplate2.managerClass = com.google.crypto.tink.aead.AesGcmKey.class;
        // Each fence makes the fields written into a new object visible before that object is
        // published through its static field.
        VarHandle.storeStoreFence();
        keyManagerTemplate = keyManagerTemplate2;
        KeyFormat keyFormat2 = new KeyFormat();
        keyFormat2.typeUrl = of;
        VarHandle.storeStoreFence();
        keyFormat = keyFormat2;
        ParametersTemplate parametersTemplate2 = new ParametersTemplate();
        parametersTemplate2.parametersClass = com.google.crypto.tink.aead.AesGcmParameters.class;
        VarHandle.storeStoreFence();
        parametersTemplate = parametersTemplate2;
        typeUrlTemplate = TypeUrlTemplate.create(new CoroutineLogger(3), of);
    }
}
