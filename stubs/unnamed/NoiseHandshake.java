// Stands in for the Noise library's handshake state: Noise_XX_25519_ChaChaPoly_SHA256 on bcprov's X25519 and the JDK.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.bouncycastle.math.ec.rfc7748.X25519;

public final class NoiseHandshake {
    private static final byte[] NAME = "Noise_XX_25519_ChaChaPoly_SHA256".getBytes();
    public final boolean initiator;
    private final byte[] staticPrivate;
    private final byte[] staticPublic;
    private byte[] ephemeralPrivate;
    private byte[] remoteEphemeral;
    public byte[] remoteStatic;
    private byte[] h;
    private byte[] ck;
    private NoiseCipherState cipher = new NoiseCipherState(null);
    private int step;

    public NoiseHandshake(boolean initiator, byte[] staticPrivate) {
        this.initiator = initiator;
        this.staticPrivate = staticPrivate;
        this.staticPublic = publicKeyOf(staticPrivate);
        h = Arrays.copyOf(NAME, 32);
        ck = h.clone();
    }

    public static byte[] publicKeyOf(byte[] privateKey) {
        byte[] pub = new byte[32];
        X25519.scalarMultBase(privateKey, 0, pub, 0);
        return pub;
    }

    public static byte[] newPrivateKey() {
        byte[] k = new byte[32];
        new SecureRandom().nextBytes(k);
        return k;
    }

    /** True once all three messages have passed. */
    public boolean isComplete() {
        return step == 3;
    }

    /**
     * Unlike the Noise library's handshake state, nothing here checks whose turn it is: step alone
     * picks the tokens written, initiator plays no part, and a call out of turn or after the third
     * message raises no error.
     */
    public byte[] writeMessage(byte[] payload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (step == 0) {
            writeEphemeral(out);
        } else if (step == 1) {
            writeEphemeral(out);
            mix(dh(ephemeralPrivate, remoteEphemeral));
            out.writeBytes(encryptHash(staticPublic));
            mix(dh(staticPrivate, remoteEphemeral));
        } else {
            out.writeBytes(encryptHash(staticPublic));
            mix(dh(staticPrivate, remoteEphemeral));
        }
        out.writeBytes(encryptHash(payload));
        step++;
        return out.toByteArray();
    }

    /**
     * Reading has no turn check either, so step alone decides which tokens are parsed from the
     * message.
     */
    public byte[] readMessage(byte[] message) {
        int pos = 0;
        if (step < 2) {
            remoteEphemeral = Arrays.copyOfRange(message, 0, 32);
            mixHash(remoteEphemeral);
            pos = 32;
        }
        if (step == 1) {
            mix(dh(ephemeralPrivate, remoteEphemeral));
        }
        if (step >= 1) {
            remoteStatic = decryptHash(Arrays.copyOfRange(message, pos, pos + 48));
            pos += 48;
            mix(dh(ephemeralPrivate, remoteStatic));
        }
        byte[] payload = decryptHash(Arrays.copyOfRange(message, pos, message.length));
        step++;
        return payload;
    }

    /** The two transport ciphers, sending first. */
    public NoiseCipherState[] split() {
        byte[][] keys = hkdf(ck, new byte[0]);
        NoiseCipherState a = new NoiseCipherState(keys[0]);
        NoiseCipherState b = new NoiseCipherState(keys[1]);
        return initiator ? new NoiseCipherState[] {a, b} : new NoiseCipherState[] {b, a};
    }

    private void writeEphemeral(ByteArrayOutputStream out) {
        ephemeralPrivate = newPrivateKey();
        byte[] pub = publicKeyOf(ephemeralPrivate);
        mixHash(pub);
        out.writeBytes(pub);
    }

    private byte[] encryptHash(byte[] plaintext) {
        byte[] c = cipher.encrypt(h, plaintext);
        mixHash(c);
        return c;
    }

    private byte[] decryptHash(byte[] ciphertext) {
        byte[] p = cipher.decrypt(h, ciphertext);
        mixHash(ciphertext);
        return p;
    }

    private void mix(byte[] input) {
        byte[][] keys = hkdf(ck, input);
        ck = keys[0];
        cipher = new NoiseCipherState(keys[1]);
    }

    private void mixHash(byte[] data) {
        try {
            MessageDigest d = MessageDigest.getInstance("SHA-256");
            d.update(h);
            h = d.digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] dh(byte[] privateKey, byte[] publicKey) {
        byte[] out = new byte[32];
        X25519.scalarMult(privateKey, 0, publicKey, 0, out, 0);
        return out;
    }

    private static byte[][] hkdf(byte[] chainingKey, byte[] input) {
        byte[] temp = hmac(chainingKey, input);
        byte[] first = hmac(temp, new byte[] {1});
        byte[] in2 = Arrays.copyOf(first, 33);
        in2[32] = 2;
        return new byte[][] {first, hmac(temp, in2)};
    }

    private static byte[] hmac(byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
