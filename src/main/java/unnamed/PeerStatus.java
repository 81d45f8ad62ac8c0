package unnamed;

/** A device seen in a scan, for the debug list: its address (the list's key). */
public final class PeerStatus {
    public final String peerId;

    public PeerStatus(String name, String peerId, int rssi, String meshPeerId) {
        this.peerId = peerId;
    }
}
