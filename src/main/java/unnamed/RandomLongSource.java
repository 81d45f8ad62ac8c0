/*
 * Supplies nextLong from whatever Random the subclass returns, passing zero to the base
 * constructor.
 */
package unnamed;

import java.util.Random;

public abstract class RandomLongSource extends BaseRandom {
    public abstract Random random();

    @Override
    public final long nextLong() {
        return random().nextLong();
    }

    public RandomLongSource() {
        super(0);
    }
}
