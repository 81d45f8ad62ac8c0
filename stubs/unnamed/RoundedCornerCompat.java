package unnamed;

/** Stand-in for androidx.core's RoundedCornerCompat: a corner's radius. */
public final class RoundedCornerCompat {
    public final int radius;

    public RoundedCornerCompat(int radius) {
        this.radius = radius;
    }
}
