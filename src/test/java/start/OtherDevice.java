package start;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import unnamed.AnnouncementInfo;
import unnamed.AppContext;
import unnamed.ComposeRuntimeUtils;
import unnamed.ContextHolder;
import unnamed.IdentityState;
import unnamed.KeyType;
import unnamed.LazyValue;
import unnamed.NoiseHandshake;
import unnamed.PacketFragmenter;
import unnamed.PeerIds;
import unnamed.PrivateMessagePayload;
import unnamed.ProtocolPacket;
import unnamed.ResultUtils;
import unnamed.SessionManager;
import unnamed.SigningPrivateKey;
import unnamed.StringUtils;

/**
 * The host's part: the other watch across the Bluetooth link, a second mesh identity made of the
 * project's own classes, building its frames as the app does and reading the app's frames.
 */
public final class OtherDevice {
    public final AppContext mesh = new AppContext();
    final String nickname;

    public OtherDevice(String nickname) {
        this.nickname = nickname;
        IdentityState state = new IdentityState();
        state.staticPrivateKey = NoiseHandshake.newPrivateKey();
        state.staticPublicKey = NoiseHandshake.publicKeyOf(state.staticPrivateKey);
        state.sessionManager = new SessionManager();
        state.sessionManager.privateKey = state.staticPrivateKey;
        state.sessionManager.publicKey = state.staticPublicKey;
        ContextHolder identity = new ContextHolder();
        identity.sessionLazy = new LazyValue(() -> state);
        byte[] seed = new byte[32];
        new SecureRandom().nextBytes(seed);
        identity.signingPrivateKey = new SigningPrivateKey(seed);
        identity.signingPublicKey = identity.signingPrivateKey.publicKey();
        mesh.contextHolder = identity;
        mesh.peerId = StringUtils.take(identity.getFingerprint(), 16);
        mesh.pendingKeys = ConcurrentHashMap.newKeySet();
        mesh.fragmenter = new PacketFragmenter();
        mesh.fragmenter.fragments = new ConcurrentHashMap<>();
        mesh.fragmenter.metadata = new ConcurrentHashMap<>();
        mesh.fragmenter.timestamps = new ConcurrentHashMap<>();
        mesh.fragmenter.lock = new Object();
    }

    /** A signed frame of the given type, as the app sends one (prepareOutgoing, then the wire codec). */
    public byte[] frame(int type, byte[] recipient, byte[] payload) {
        return ComposeRuntimeUtils.encodePacket(mesh.prepareOutgoing(new ProtocolPacket((byte) 1, (byte) type,
                ResultUtils.peerIdToBytes(mesh.peerId), recipient, System.currentTimeMillis(), payload, (byte) 7, 256)), false);
    }

    /** The data sent privately in fragments, as the app sends a voice note: their frames. */
    public List<byte[]> fragments(String peer, byte[] data) {
        List<byte[]> frames = new ArrayList<>();
        for (ProtocolPacket part : mesh.fragmenter.createFragments(ComposeRuntimeUtils.decodePacket(
                frame(17, ResultUtils.peerIdToBytes(peer), mesh.contextHolder.encrypt(data, peer)), null), 469)) {
            frames.add(ComposeRuntimeUtils.encodePacket(part, false));
        }
        return frames;
    }

    /** The announce (type 1) with the nickname and both public keys, as DisplayNameTask builds it. */
    public byte[] announce() {
        ContextHolder id = mesh.contextHolder;
        return frame(1, PeerIds.BROADCAST, mesh.buildAnnouncement(new AnnouncementInfo(nickname,
                id.getEngine().staticPublicKey, id.signingPublicKey.keyData, null, new ArrayList<>()), nickname));
    }

    /** The first Noise handshake message (type 16) to the peer. */
    public byte[] handshake(String peer) {
        return frame(16, ResultUtils.peerIdToBytes(peer), mesh.contextHolder.startHandshake(peer));
    }

    /** A private message (type 17): the payload after a leading 1, encrypted in the session with the peer. */
    public byte[] privateMessage(String peer, String id, String text) {
        byte[] body = new PrivateMessagePayload(id, text).encode();
        byte[] framed = new byte[body.length + 1];
        framed[0] = 1;
        System.arraycopy(body, 0, framed, 1, body.length);
        return frame(17, ResultUtils.peerIdToBytes(peer), mesh.contextHolder.encrypt(framed, peer));
    }

    /** Its authenticated peer state (0x21, then version 1, its capabilities and its signing key), sent privately. */
    public byte[] state(String peer, long capabilities) {
        byte[] caps = new KeyType(capabilities).encode();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {0x21, 1, 1, (byte) caps.length});
        out.writeBytes(caps);
        out.writeBytes(new byte[] {2, 32});
        out.writeBytes(mesh.contextHolder.signingPublicKey.keyData);
        return frame(17, ResultUtils.peerIdToBytes(peer), mesh.contextHolder.encrypt(out.toByteArray(), peer));
    }

    /** Takes a frame from the app: a handshake message gives the reply frame (or null); a private message its text,
     * an authenticated state its PeerAddress, other private bytes as text; a fragment null until its packet is whole. */
    public Object receive(byte[] bytes, String from) {
        ProtocolPacket packet = ComposeRuntimeUtils.decodePacket(bytes, null);
        if (packet.type == PacketFragmenter.FRAGMENT && (packet = mesh.fragmenter.receiveFragment(packet)) == null) {
            return null;
        }
        if (packet.type == 16) {
            byte[] reply = mesh.contextHolder.processHandshake(from, packet.payload);
            return reply == null ? null : frame(16, packet.senderId, reply);
        }
        byte[] data = mesh.contextHolder.decrypt(packet.payload, from).data;
        return data[0] == 0x21 ? ComposeRuntimeUtils.parseEnvelope(Arrays.copyOfRange(data, 1, data.length))
                : data[0] == 1 ? PrivateMessagePayload.decode(data, 1).content : new String(data, StandardCharsets.UTF_8);
    }
}
