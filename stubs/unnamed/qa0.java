package unnamed;

/** Stand-in for Compose helpers merged into one class; also the type of j50.a. */
public class qa0 {

    /** WindowInsetsCompat.Type.indexOf: the slot of a type bit, 1 to 512 giving 0 to 9. */
    public static int E(int type) {
        return Integer.numberOfTrailingZeros(type);
    }
}
