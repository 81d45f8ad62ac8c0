package unnamed;

/** Stand-in for androidx.core's display shape data: the real display size. */
public final class q10 {
    public final int width;
    public final int height;

    private q10(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Corners in the order top left, top right, bottom right, bottom left. */
    public static q10 a(int width, int height, boolean cornersUnread, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        return new q10(width, height);
    }
}
