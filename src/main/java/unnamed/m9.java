package unnamed;

import android.util.Base64;
import android.util.Log;

/**
 * The lazy builder of the Noise identity that EncryptionService gives its ContextHolder: the job of
 * DispatchTask case 9 (same prefs keys), here until DispatchTask is in the build; then point
 * EncryptionService at DispatchTask(9) and drop this class.
 */
public final class m9 implements Producer {
    public final int kind;
    public Object e;

    public m9(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        IdentityState state = new IdentityState();
        Preferences prefs = new IdentityManager(((ContextHolder) e).context).prefs;
        String priv = prefs.getString("static_private_key", null);
        String pub = prefs.getString("static_public_key", null);
        byte[] privateKey = priv != null && pub != null ? Base64.decode(priv, 0) : null;
        byte[] publicKey = priv != null && pub != null ? Base64.decode(pub, 0) : null;
        if (privateKey == null || privateKey.length != 32 || publicKey.length != 32) {
            privateKey = NoiseHandshake.newPrivateKey();
            publicKey = NoiseHandshake.publicKeyOf(privateKey);
            prefs.edit().putString("static_private_key", Base64.encodeToString(privateKey, 0))
                    .putString("static_public_key", Base64.encodeToString(publicKey, 0)).apply();
            Log.d("SecureIdentityStateManager", "Saved static identity key to secure storage");
        }
        state.staticPrivateKey = privateKey;
        state.staticPublicKey = publicKey;
        state.sessionManager = new SessionManager();
        state.sessionManager.privateKey = privateKey;
        state.sessionManager.publicKey = publicKey;
        return state;
    }
}
