package unnamed;

/** The authenticated peer states, kept per peer and bound to their Noise sessions. */
public final class PeerRegistry {
    /** The hex SHA-256 fingerprint of a Noise static key. */
    public static String fingerprintOf(byte[] noiseKey) {
        return IdentityState.fingerprint(noiseKey);
    }

    /** The peer's established session (ContextHolder.getAuthenticatedSession), as PeerStateFactory binds it. */
    public kotlin.jvm.functions.Function1 sessionLookup;

    /** Lowercase hex of a key, as the private-media pins store it. */
    public static String hexOf(byte[] key) {
        return HexUtils.toHex(key);
    }

    // The parts PeerStateFactory case 0 wires in.
    public kotlinx.coroutines.CoroutineScope scope;
    public Object sessionRunner;
    public ObjectAdapter objectAdapter;
    public Producer localAddressProvider;
    public Object stateApplier;
    public Object stateSender;
    public PeerStateDefaults defaults;
    public Object lock;
    public java.util.concurrent.ConcurrentHashMap states;

    /** A peer's authenticated state as recorded here; none yet is PeerStateNone. */
    public PeerState status(String peerId, PeerEnvelope session) {
        Object state = states.get(peerId);
        return state instanceof PeerState ? (PeerState) state : PeerStateNone.INSTANCE;
    }
}
