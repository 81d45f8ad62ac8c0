package unnamed;

/** Stand-in for Compose UI's boxed Velocity: x in the high 32 bits of a (float bits), y in the low. */
public final class mc2 {
    public final long a;

    public mc2(long packed) {
        this.a = packed;
    }
}
