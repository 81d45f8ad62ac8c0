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

    // The parts PeerStateFactory case 0 wires in; states holds each session's authenticated state.
    public kotlinx.coroutines.CoroutineScope scope;
    public Object sessionRunner;
    public ObjectAdapter objectAdapter;
    public Producer localAddressProvider;
    public Object stateApplier;
    public Object stateSender;
    public PeerStateDefaults defaults;
    public Object lock;
    public java.util.concurrent.ConcurrentHashMap states;

    /**
     * A peer's authenticated state as recorded for its session here. With none yet, the first ask under an
     * established session sends our own state to the peer as a request (it answers with its own) from a job on the
     * registry's scope: pending while that request is out; a request that could not be sent is dropped, so a later
     * ask sends again.
     */
    public PeerState status(String peerId, PeerEnvelope session) {
        if (session == null || states.get(session) != null) {
            return session == null ? PeerStateNone.INSTANCE : (PeerState) states.get(session);
        }
        synchronized (lock) {
            if (!pendingRequests.containsKey(peerId)) {
                kotlinx.coroutines.Job job = Checks.launch(scope, null, kotlinx.coroutines.CoroutineStart.LAZY, (s, c) -> {
                    if (!(Boolean) ((SecurityFunction) stateSender).invoke(peerId, localAddressProvider.invoke(), session)) {
                        pendingRequests.remove(peerId);
                    }
                    return kotlin.Unit.INSTANCE;
                }, 1);
                pendingRequests.put(peerId, new StateRequest(job));
                job.start();
            }
        }
        return PeerStatePending.INSTANCE;
    }

    /** The peers' stored Noise and signing keys, by peer id. */
    public final java.util.concurrent.ConcurrentHashMap<String, PeerEnvelope> keys = new java.util.concurrent.ConcurrentHashMap<>();
    /** When each peer's authenticated state last came in (the registry's clock). */
    public final java.util.concurrent.ConcurrentHashMap<String, Object> touched = new java.util.concurrent.ConcurrentHashMap<>();
    /** Outstanding state requests by peer id, each with the job waiting for the answer. */
    public final java.util.concurrent.ConcurrentHashMap<String, StateRequest> pendingRequests = new java.util.concurrent.ConcurrentHashMap<>();

    public void storeKeys(String peerId, PeerEnvelope envelope) {
        keys.put(peerId, envelope);
    }

    /** The signing key stored with this Noise key, or null. */
    public byte[] findSigningKey(byte[] noiseKey) {
        for (PeerEnvelope envelope : keys.values()) {
            if (java.util.Arrays.equals(envelope.noiseKey, noiseKey)) {
                return envelope.signingKey;
            }
        }
        return null;
    }

    public void touch(String peerId) {
        touched.put(peerId, defaults.invoke());
    }
}
