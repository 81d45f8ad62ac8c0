// Stands in for the Noise library's cipher state (ChaCha20-Poly1305 with a 64-bit nonce), on the JDK's cipher.
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class NoiseCipherState {
    private byte[] key;
    private long nonce;

    public NoiseCipherState(byte[] key) {
        this.key = key;
    }

    public boolean hasKey() {
        return key != null;
    }

    public byte[] encrypt(byte[] ad, byte[] plaintext) {
        return key == null ? plaintext : run(Cipher.ENCRYPT_MODE, ad, plaintext);
    }

    public byte[] decrypt(byte[] ad, byte[] ciphertext) {
        return key == null ? ciphertext : run(Cipher.DECRYPT_MODE, ad, ciphertext);
    }

    private byte[] run(int mode, byte[] ad, byte[] data) {
        try {
            byte[] iv = new byte[12];
            for (int i = 0; i < 8; i++) {
                iv[4 + i] = (byte) (nonce >>> (8 * i));
            }
            Cipher c = Cipher.getInstance("ChaCha20-Poly1305");
            c.init(mode, new SecretKeySpec(key, "ChaCha20"), new IvParameterSpec(iv));
            c.updateAAD(ad);
            byte[] out = c.doFinal(data);
            nonce++;
            return out;
        } catch (Exception e) {
            throw new IllegalStateException("Noise cipher failed: " + e.getMessage(), e);
        }
    }
}
