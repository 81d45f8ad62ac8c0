package unnamed;

/** Where encoded bytes for one recipient go. */
public interface ByteSink {
    void deliver(byte[] bytes);
}
