/*
 * Declares an authenticated cipher that takes a session key and a counter nonce, encrypts or
 * decrypts byte arrays with additional data, and reports its tag length.
 */
package unnamed;

import javax.crypto.ShortBufferException;

public interface AeadCipher extends Destroyable {
    void setKey(byte[] sessionKey);

    void setNonce(long counter);

    int encryptInPlace(int plaintextLength, int messageOffset, int inputOffset, byte[] input, byte[] output, byte[] aad) throws ShortBufferException;

    int decryptInto(byte[] ciphertextWithTag, byte[] output, int outputOffset, byte[] aad, int ciphertextLength);

    int macLength();

    AeadCipher withAad(byte[] aad);
}
