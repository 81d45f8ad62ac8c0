package unnamed;

/** Stand-in for androidx.core's RoundedCornerCompat: a corner's radius (b). */
public final class ao1 {
    public final int b;

    public ao1(int radius) {
        this.b = radius;
    }
}
