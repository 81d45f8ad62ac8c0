package unnamed;

import java.util.Arrays;

/** An authenticated Noise session as seen from outside: the peer's static key and its signing key. */
public final class PeerEnvelope {
    public final byte[] noiseKey;
    public final byte[] signingKey;

    public PeerEnvelope(byte[] noiseKey, byte[] signingKey) {
        this.noiseKey = noiseKey;
        this.signingKey = signingKey;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PeerEnvelope && Arrays.equals(noiseKey, ((PeerEnvelope) o).noiseKey)
                && Arrays.equals(signingKey, ((PeerEnvelope) o).signingKey);
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(noiseKey) + Arrays.hashCode(signingKey);
    }
}
