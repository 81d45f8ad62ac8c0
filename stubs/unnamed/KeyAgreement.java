// Stands in for the Noise library's X25519 key agreement: a fresh pair, read out into arrays, then wiped.
package unnamed;

import java.util.Arrays;

public final class KeyAgreement {
    private byte[] privateKey;
    private byte[] publicKey;

    public void generateKeyPair() {
        privateKey = NoiseHandshake.newPrivateKey();
        publicKey = NoiseHandshake.publicKeyOf(privateKey);
    }

    public void getPrivateKey(byte[] out) {
        System.arraycopy(privateKey, 0, out, 0, 32);
    }

    public void getPublicKey(int offset, byte[] out) {
        System.arraycopy(publicKey, 0, out, offset, 32);
    }

    public void destroy() {
        Arrays.fill(privateKey, (byte) 0);
        Arrays.fill(publicKey, (byte) 0);
    }
}
