package unnamed;
// Stands in for Compose foundation's DeadKeyCombiner: the accent held until the next key.
public final class DeadKeyCombiner {
    public Integer pendingDeadChar;
}
