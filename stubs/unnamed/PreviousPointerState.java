package unnamed;

/** Stand-in for Compose UI's PointerInputChangeEventProducer.PointerInputData: the last state of a pointer that is down. */
public final class PreviousPointerState {
    public long uptime;
    public long position;
    public boolean down;
}
