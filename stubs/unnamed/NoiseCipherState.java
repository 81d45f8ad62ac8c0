// Stands in for the Noise library's cipher state (ChaCha20-Poly1305 with a 64-bit nonce), on the JDK's cipher;
// it is the app's AeadCipher, and the session's encrypt and decrypt go through that contract.
package unnamed;

import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class NoiseCipherState implements AeadCipher {
    private byte[] key;
    private long nonce;
    private byte[] aad = new byte[0];

    public NoiseCipherState(byte[] key) {
        this.key = key;
    }

    public byte[] encrypt(byte[] ad, byte[] plaintext) {
        if (key == null) {
            return plaintext;
        }
        byte[] out = new byte[plaintext.length + macLength()];
        try {
            encryptInPlace(plaintext.length, 0, 0, plaintext, out, ad);
        } catch (ShortBufferException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    public byte[] decrypt(byte[] ad, byte[] ciphertext) {
        if (key == null) {
            return ciphertext;
        }
        byte[] out = new byte[Math.max(0, ciphertext.length - macLength())];
        decryptInto(ciphertext, out, 0, ad, ciphertext.length);
        return out;
    }

    @Override
    public void setKey(byte[] sessionKey) {
        key = sessionKey.clone();
        nonce = 0;
    }

    @Override
    public void setNonce(long counter) {
        nonce = counter;
    }

    @Override
    public int encryptInPlace(int plaintextLength, int messageOffset, int inputOffset, byte[] input, byte[] output, byte[] aad)
            throws ShortBufferException {
        if (output.length - messageOffset < plaintextLength + macLength()) {
            throw new ShortBufferException();
        }
        byte[] sealed = run(Cipher.ENCRYPT_MODE, aad, Arrays.copyOfRange(input, inputOffset, inputOffset + plaintextLength));
        System.arraycopy(sealed, 0, output, messageOffset, sealed.length);
        return sealed.length;
    }

    @Override
    public int decryptInto(byte[] ciphertextWithTag, byte[] output, int outputOffset, byte[] aad, int ciphertextLength) {
        byte[] plain = run(Cipher.DECRYPT_MODE, aad, Arrays.copyOf(ciphertextWithTag, ciphertextLength));
        System.arraycopy(plain, 0, output, outputOffset, plain.length);
        return plain.length;
    }

    @Override
    public int macLength() {
        return key == null ? 0 : 16;
    }

    /** The same cipher state, with this AAD used where a call passes none. */
    @Override
    public AeadCipher withAad(byte[] aad) {
        this.aad = aad;
        return this;
    }

    @Override
    public void destroy() {
        if (key != null) {
            Arrays.fill(key, (byte) 0);
            key = null;
        }
    }

    /**
     * No nonce limit is checked here, whereas the Noise library's cipher state refuses to go on
     * once the nonce reaches 2^64-1.
     */
    private byte[] run(int mode, byte[] ad, byte[] data) {
        try {
            byte[] iv = new byte[12];
            for (int i = 0; i < 8; i++) {
                iv[4 + i] = (byte) (nonce >>> (8 * i));
            }
            Cipher c = Cipher.getInstance("ChaCha20-Poly1305");
            c.init(mode, new SecretKeySpec(key, "ChaCha20"), new IvParameterSpec(iv));
            c.updateAAD(ad != null ? ad : aad);
            byte[] out = c.doFinal(data);
            nonce++;
            return out;
        } catch (Exception e) {
            // Every failure, a bad tag on decrypt included, comes out here as an unchecked
            // IllegalStateException, where the Noise library's cipher state throws checked
            // exceptions such as BadPaddingException.
            throw new IllegalStateException("Noise cipher failed: " + e.getMessage(), e);
        }
    }
}
