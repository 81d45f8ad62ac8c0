package unnamed;

/** Stand-in for Compose UI's boxed Velocity: x in the high 32 bits of packedValue (float bits), y in the low. */
public final class Velocity {
    public final long packedValue;

    public Velocity(long packed) {
        this.packedValue = packed;
    }
}
