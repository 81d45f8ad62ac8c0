// Stands in for renamed library helpers: Ed25519 seed expansion and public key (BouncyCastle), Job, state views.
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.bouncycastle.math.ec.rfc8032.Ed25519;

public final class SharedUtils {
    public static SigningKeyState expandSeed(byte[] seed) {
        return new SigningKeyState(seed);
    }

    public static void derivePublicKey(SigningKeyState key, byte[] out) {
        Ed25519.generatePublicKey(key.seed, 0, out, 0);
    }

    public static Job newJob() {
        return JobKt.Job(null);
    }

    /** A read-only view of a state: its current value. */
    public static ValueSource wrap(MutableState state) {
        return state::getValue;
    }

    public static AnimationTracker newFloatAnim(float initial, int mask) {
        return new FloatAnimatable();
    }

    /** Compose's Animatable(Float) as held in a slot. */
    public static final class FloatAnimatable implements AnimationTracker {
    }
}
