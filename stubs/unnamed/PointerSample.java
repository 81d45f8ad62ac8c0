package unnamed;

/** Stand-in for Compose UI's PointerInputEventData: one pointer of a platform event. */
public final class PointerSample {
    public long id;
    public long uptime;
    public long position;
    public long rawPosition;
    public boolean down;
    public float pressure;
    public int type;
    public java.util.List history;
    public boolean deltaValue;
    public long scale;
    public long startPosition;
    public long endPosition;
}
