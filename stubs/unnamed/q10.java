package unnamed;

/** Stand-in for androidx.core's display shape data: the real display size and its corner radii. */
public final class q10 {
    public final int width;
    public final int height;
    /** Set when the corners were not read (no rounded-corner API). */
    public final boolean cornersUnread;
    public final int[] cornerRadii;

    private q10(int width, int height, boolean cornersUnread, int[] cornerRadii) {
        this.width = width;
        this.height = height;
        this.cornersUnread = cornersUnread;
        this.cornerRadii = cornerRadii;
    }

    /** Corners in the order top left, top right, bottom right, bottom left. */
    public static q10 a(int width, int height, boolean cornersUnread, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        return new q10(width, height, cornersUnread, new int[] {topLeft, topRight, bottomRight, bottomLeft});
    }
}
