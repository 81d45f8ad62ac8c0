package unnamed;

import android.content.Context;
import kotlin.Lazy;

/**
 * The local identity and its Noise sessions: Ed25519 signing, and encryption per peer through the
 * session manager of the lazily built IdentityState.
 */
public final class ContextHolder {
    public Context context;
    public Lazy sessionLazy;
    public SigningPrivateKey signingPrivateKey;
    public SigningPublicKey signingPublicKey;

    public IdentityState getEngine() {
        return (IdentityState) sessionLazy.getValue();
    }

    public SessionManager getSessionManager() {
        return getEngine().sessionManager;
    }

    /** The hex fingerprint of the static Noise key; the peer id is its first 16 chars. */
    public String getFingerprint() {
        return IdentityState.fingerprint(getEngine().staticPublicKey);
    }

    /** Signs data with the Ed25519 key (64 bytes). */
    public byte[] transform(byte[] data) {
        return signingPrivateKey.sign(data);
    }

    public byte[] encrypt(byte[] data, String peerId) {
        return getSessionManager().encrypt(data, peerId);
    }

    /** Encrypts only while the peer's session is still the given one. */
    public byte[] encrypt(byte[] data, String peerId, PeerEnvelope envelope) {
        SessionManager sessions = getSessionManager();
        synchronized (sessions) {
            if (!envelope.equals(getAuthenticatedSession(peerId))) {
                throw new IllegalStateException("session for " + peerId + " changed");
            }
            return sessions.encrypt(data, peerId);
        }
    }

    public DecryptedPayload decrypt(byte[] data, String peerId) {
        return new DecryptedPayload(getSessionManager().decrypt(data, peerId));
    }

    /** The peer's established session, or null. */
    public PeerEnvelope getAuthenticatedSession(String peerId) {
        Session session = getSessionManager().getSession(peerId);
        return session == null ? null : SessionManager.envelopeOf(session);
    }

    /** Starts a handshake with the peer; the first message to send. */
    public byte[] startHandshake(String peerId) {
        return getSessionManager().initiateHandshake(peerId);
    }

    /** Takes a peer's handshake message; the reply to send, or null. */
    public byte[] processHandshake(String peerId, byte[] message) {
        return getSessionManager().processHandshakeMessage(peerId, message, signingPublicKey.keyData);
    }

    /** Sessions by peer id as the watch service sets them up, and the secure prefs with the signing key. */
    public java.util.concurrent.ConcurrentHashMap sessions;
    public Preferences prefs;
}
