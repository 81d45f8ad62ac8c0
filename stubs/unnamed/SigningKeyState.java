// Stands in for the Ed25519 library's expanded private key: the seed it came from.
package unnamed;

public final class SigningKeyState {
    public final byte[] seed;

    public SigningKeyState(byte[] seed) {
        this.seed = seed.clone();
    }
}
