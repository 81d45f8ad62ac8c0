package unnamed;
// Stands in for a Compose material colour set built with defaults (21 packed colours; a set mask bit takes the default, Color.Unspecified = 16).
public final class ColorSet {
    public final long[] colors = new long[21];

    public ColorSet(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9, long c10,
            long c11, long c12, long c13, long c14, long c15, long c16, long c17, long c18, long c19, long c20, int mask) {
        long[] given = {c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20};
        for (int i = 0; i < 21; i++) {
            colors[i] = (mask & (1 << i)) != 0 ? 16L : given[i];
        }
    }
}
