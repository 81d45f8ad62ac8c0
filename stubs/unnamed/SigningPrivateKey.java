// Stands in for bcprov's Ed25519 private key parameters (renamed in the app), handing on to bcprov's Ed25519.
package unnamed;

import org.bouncycastle.math.ec.rfc8032.Ed25519;

public final class SigningPrivateKey {
    public final byte[] seed;

    public SigningPrivateKey(byte[] seed) {
        this.seed = seed;
    }

    public SigningPublicKey publicKey() {
        byte[] pub = new byte[32];
        Ed25519.generatePublicKey(seed, 0, pub, 0);
        return new SigningPublicKey(pub);
    }

    public byte[] sign(byte[] message) {
        byte[] sig = new byte[64];
        Ed25519.sign(seed, 0, message, 0, message.length, sig, 0);
        return sig;
    }
}
