// Stands in for bcprov's Ed25519 precomputed tables, built once before the first key is made.
package unnamed;

import org.bouncycastle.math.ec.rfc8032.Ed25519;

public final class RandomSource {
    RandomSource() {
        Ed25519.precompute();
    }
}
