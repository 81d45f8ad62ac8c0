package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The Noise sessions by peer id (XX handshake over the static X25519 pair). The handshake
 * payload carries each side's Ed25519 signing key, so an established session knows both keys.
 */
public final class SessionManager {
    public byte[] privateKey;
    public byte[] publicKey;
    public ConcurrentHashMap<String, Session> sessions = new ConcurrentHashMap<>();

    public Session getSession(String peerId) {
        return sessions.get(peerId);
    }

    public boolean hasEstablishedSession(String peerId) {
        Session s = sessions.get(peerId);
        return s != null && s.state instanceof EstablishedState;
    }

    public static PeerEnvelope envelopeOf(Session session) {
        return session.state instanceof EstablishedState ? ((EstablishedState) session.state).envelope : null;
    }

    /** Starts a handshake as initiator and returns its first message. */
    public synchronized byte[] initiateHandshake(String peerId) {
        NoiseHandshake hs = new NoiseHandshake(true, privateKey);
        sessions.put(peerId, new Session(hs));
        handshakes.put(peerId, System.currentTimeMillis());
        return hs.writeMessage(new byte[0]);
    }

    /**
     * Takes a handshake message from the peer and returns the reply, or null when none is due. A
     * first message (32 bytes) always starts a fresh responder session.
     */
    public synchronized byte[] processHandshakeMessage(String peerId, byte[] message, byte[] signingKey) {
        Session s = sessions.get(peerId);
        if (message.length == 32 || s == null || !(s.state instanceof NoiseHandshake)) {
            s = new Session(new NoiseHandshake(false, privateKey));
            sessions.put(peerId, s);
            handshakes.put(peerId, System.currentTimeMillis());
        }
        NoiseHandshake hs = (NoiseHandshake) s.state;
        byte[] payload = hs.readMessage(message);
        byte[] reply = hs.isComplete() ? null : hs.writeMessage(signingKey);
        if (hs.isComplete()) {
            s.state = new EstablishedState(hs.split(), new PeerEnvelope(hs.remoteStatic, payload));
            handshakes.remove(peerId);
            // The peer's static key is now authenticated: the identity callback learns its fingerprint.
            if (identityCallback != null) {
                ((kotlin.jvm.functions.Function2) identityCallback).invoke(peerId, IdentityState.fingerprint(hs.remoteStatic));
            }
        }
        return reply;
    }

    /** With no session for the peer the fallback hears first that a handshake is required. */
    public byte[] encrypt(byte[] data, String peerId) {
        if (fallbackCallback != null && !hasEstablishedSession(peerId)) {
            fallbackCallback.invoke(peerId);
        }
        return established(peerId).send.encrypt(new byte[0], data);
    }

    public byte[] decrypt(byte[] data, String peerId) {
        return established(peerId).receive.decrypt(new byte[0], data);
    }

    private EstablishedState established(String peerId) {
        Session s = sessions.get(peerId);
        if (s == null || !(s.state instanceof EstablishedState)) {
            throw new IllegalStateException("No established session with " + peerId);
        }
        return (EstablishedState) s.state;
    }

    /** What the watch service hooks in: the identity callback, and the log of a handshake still needed. */
    public Object identityCallback;
    public kotlin.jvm.functions.Function1 fallbackCallback;

    /** How long a handshake may stay unfinished before the sweep drops it. */
    public static final long HANDSHAKE_TIMEOUT_MS = 30_000L;
    public String localFingerprint;
    /** When each peer's handshake in progress began (ms). */
    public ConcurrentHashMap<String, Long> handshakes = new ConcurrentHashMap<>();
    public SessionCallback onSessionEvent;
    /** The thread that runs the sweep; shut down when the service that built this manager stops. */
    public java.util.concurrent.ScheduledExecutorService sweeper;

    /** Drops the handshakes begun more than HANDSHAKE_TIMEOUT_MS before now, with their unfinished sessions. */
    public void sweepExpired(long now) {
        for (java.util.Map.Entry<String, Long> e : handshakes.entrySet()) {
            if (now - e.getValue() > HANDSHAKE_TIMEOUT_MS) {
                handshakes.remove(e.getKey());
                Session s = sessions.get(e.getKey());
                if (s != null && s.state instanceof NoiseHandshake) {
                    sessions.remove(e.getKey());
                }
                android.util.Log.d("NoiseSessionManager", "Handshake with " + e.getKey() + " expired");
            }
        }
    }
}
