// Stands in for the Noise library's Noise.createDH: "25519" gives an X25519 agreement.
package unnamed;

public final class KeyAgreementFactory {
    public static KeyAgreement create(String name) {
        if (!"25519".equals(name)) {
            throw new IllegalArgumentException("Unknown DH: " + name);
        }
        return new KeyAgreement();
    }
}
