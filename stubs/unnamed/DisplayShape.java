package unnamed;

/** Stand-in for androidx.core's display shape data: the real display size. */
public final class DisplayShape {
    public final int width;
    public final int height;

    private DisplayShape(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Corners in the order top left, top right, bottom right, bottom left. */
    public static DisplayShape of(int width, int height, boolean cornersUnread, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        return new DisplayShape(width, height);
    }
}
