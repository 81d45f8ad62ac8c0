// Stands in for bcprov's Ed25519 public key parameters (renamed in the app), handing on to bcprov's Ed25519.
package unnamed;

import org.bouncycastle.math.ec.rfc8032.Ed25519;

public final class SigningPublicKey {
    public final byte[] keyData;

    public SigningPublicKey(byte[] keyData) {
        this.keyData = keyData;
    }

    public static boolean verify(byte[] publicKey, byte[] message, byte[] signature) {
        return signature != null && signature.length == 64 && publicKey != null && publicKey.length == 32
                && Ed25519.verify(signature, 0, publicKey, 0, message, 0, message.length);
    }
}
