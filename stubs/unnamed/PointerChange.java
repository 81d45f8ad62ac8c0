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
}
