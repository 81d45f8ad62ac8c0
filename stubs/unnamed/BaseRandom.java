package unnamed;

/** Stand-in for kotlin.random.Random as the app's platform randoms extend it. */
public abstract class BaseRandom extends kotlin.random.Random {
    public BaseRandom(int unused) {
    }
}
