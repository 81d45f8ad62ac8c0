// Stands in for bcprov's lazy holder of the Ed25519 precomputation (RandomSource), built on first get().
package unnamed;

import java.util.function.Supplier;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RandomProvider {
    private static final Lazy<RandomSource> tables = LazyKt.lazy(RandomSource::new);
    public static final Supplier<RandomSource> current = tables::getValue;

    /** Kotlin's Random.Default under DefaultValueProvider's name: random() gives the platform's random source. */
    public static final RandomProvider DEFAULT = new RandomProvider();

    public java.util.Random random() {
        return java.util.concurrent.ThreadLocalRandom.current();
    }
}
