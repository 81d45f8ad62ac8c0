package unnamed;

/** Stand-in for Compose UI's PointerInputChange: a pointer now and as it was before. */
public final class PointerChange {
    public final long id;
    public final long uptime;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final long previousUptime;
    public final long previousPosition;
    public final boolean previousDown;
    public final int type;
    public final Object history;
    public final boolean deltaValue;
    public final long scale;
    public final long startPosition;
    public final long endPosition;

    public PointerChange(long id, long uptime, long position, boolean down, float pressure, long previousUptime,
            long previousPosition, boolean previousDown, int type, Object history, boolean deltaValue, long scale,
            long startPosition, long endPosition) {
        this.id = id;
        this.uptime = uptime;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.previousUptime = previousUptime;
        this.previousPosition = previousPosition;
        this.previousDown = previousDown;
        this.type = type;
        this.history = history;
        this.deltaValue = deltaValue;
        this.scale = scale;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    /** A pointer at (x, y), pressed or not, with nothing before it (a scripted gesture's step). */
    public PointerChange(float x, float y, boolean pressed) {
        this(0L, 0L, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL, pressed, 1f, 0L, 0L, false, 1,
                null, false, 0L, 0L, 0L);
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
