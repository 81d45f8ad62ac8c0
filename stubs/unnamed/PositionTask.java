package unnamed;
// Stands in for the captured position of a press handed to a gesture handler.
public final class PositionTask {
    public GestureNode node;
    public long position;
}
