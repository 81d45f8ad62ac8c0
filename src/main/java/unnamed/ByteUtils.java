package unnamed;

/** Peer-id checks on keys. */
public final class ByteUtils {
    /** Whether the peer id is the start of the noise key's fingerprint (16 hex chars). */
    public static boolean matchesPeerId(byte[] noiseKey, String peerId) {
        return peerId.length() == 16 && PeerRegistry.fingerprintOf(noiseKey).startsWith(peerId.toLowerCase());
    }
}
