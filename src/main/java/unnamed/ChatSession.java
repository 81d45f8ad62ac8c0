package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The running chat side of the mesh as the private-chat screen reads it: the own nickname, the peers'
 * nicknames, and whether a Noise session with a peer is established.
 */
public final class ChatSession {
    public static volatile ChatSession current;
    public volatile String nickname;
    public final SessionManager sessions;
    public final ConcurrentHashMap<String, String> nicknames = new ConcurrentHashMap<>();

    public ChatSession(SessionManager sessions, String nickname) {
        this.sessions = sessions;
        this.nickname = nickname;
    }

    /** The peer's nickname as the mesh has it from its announce, else as put here. */
    public String nicknameFor(String peerId) {
        PeerEntry peer = messaging == null || messaging.peers == null ? null : messaging.peers.getPeer(peerId);
        return peer != null ? peer.nickname : nicknames.get(peerId);
    }

    /** The own nickname: the mesh's current one (setNickname changes it), else as put here. */
    public String nickname() {
        return mesh != null ? mesh.nickname : nickname;
    }

    public boolean hasSession(String peerId) {
        return sessions.hasEstablishedSession(peerId);
    }

    // What a chat share sends through, and the local peer id its messages carry.
    public AppContext messaging;
    public String senderPeerId;
    // The mesh whose nickname the chat shows.
    public EncryptionService mesh;
}
