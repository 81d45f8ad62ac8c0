package unnamed;

/** A device seen in a scan, for the debug list: its name, address (the list's key), signal and mesh peer id if advertised. */
public final class PeerStatus {
    public final String name;
    public final String peerId;
    public final int rssi;
    public final String meshPeerId;

    public PeerStatus(String name, String peerId, int rssi, String meshPeerId) {
        this.name = name;
        this.peerId = peerId;
        this.rssi = rssi;
        this.meshPeerId = meshPeerId;
    }
}
