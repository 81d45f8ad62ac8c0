package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Splits large packets and reassembles incoming fragments (by id, with metadata and arrival times). */
public final class PacketFragmenter {
    public ConcurrentHashMap fragments;
    public ConcurrentHashMap metadata;
    public ConcurrentHashMap timestamps;
    public Object lock;
}
