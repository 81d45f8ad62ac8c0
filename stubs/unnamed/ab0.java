package unnamed;

/** Stand-in for Compose UI's ceilToIntPx: ceil, then round. */
public final class ab0 {
    private ab0() {
    }

    public static int n(float v) {
        return Math.round((float) Math.ceil(v));
    }
}
