package unnamed;

/** Told when a share or send into a chat has finished. */
public interface DoneListener {
    void onDone();
}
