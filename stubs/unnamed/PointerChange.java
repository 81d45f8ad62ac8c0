package unnamed;

/** Stand-in for Compose UI's PointerInputChange: a pointer now and as it was before. */
public final class PointerChange {
    public final long position;
    public final boolean down;
    public final long previousUptime;
    public final long previousPosition;
    public final boolean previousDown;

    public PointerChange(long id, long uptime, long position, boolean down, float pressure, long previousUptime,
            long previousPosition, boolean previousDown, int type, Object history, boolean deltaValue, long scale,
            long startPosition, long endPosition) {
        this.position = position;
        this.down = down;
        this.previousUptime = previousUptime;
        this.previousPosition = previousPosition;
        this.previousDown = previousDown;
    }

    public float getX() {
        return Float.intBitsToFloat((int) (position >> 32));
    }

    public float getY() {
        return Float.intBitsToFloat((int) position);
    }

    public boolean getPressed() {
        return down;
    }
}
