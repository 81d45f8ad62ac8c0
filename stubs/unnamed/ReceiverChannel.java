package unnamed;

/** Stand-in for the reader a snapshot-observation manager reports to: told when a state it read has changed. */
public interface ReceiverChannel {
    void changed();
}
