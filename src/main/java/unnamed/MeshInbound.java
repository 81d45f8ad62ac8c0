package unnamed;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The mesh's side of the BLE link's packets (ReconnectBackoff.onPacket), by type, through the peer
 * message handler: 1 an announce, verified and recorded as a peer; 2 a public message from a verified
 * peer, stored; 16 a Noise handshake message, answered; 17 a private message to this peer, decrypted and
 * dispatched as a Message (a voice note is played); a fragment for this peer, joined by the bridge's fragmenter
 * into the packet it was cut from. Another peer's packet is relayed on; other types are left alone.
 */
public final class MeshInbound implements BiCallback {
    public final AppContext bridge;
    /** The packets relayed so far, by sender, time and type. */
    final java.util.Set<String> relayed = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public MeshInbound(AppContext bridge) {
        this.bridge = bridge;
    }

    @Override
    public Object invoke(Object p, Object s) {
        ProtocolPacket packet = (ProtocolPacket) p;
        String sender = HexUtils.toHex(packet.senderId);
        if (sender.equals(bridge.peerId)) {
            return false;
        }
        if (packet.type == 1) {
            PeerAnnounce routed = new PeerAnnounce(packet, sender, null, null, null, null, 60);
            try {
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> bridge.messageHandler.handleAnnounce(routed, (Continuation<? super Boolean>) c));
            } catch (InterruptedException e) {
                return false;
            }
        }
        if (packet.type == 2) {
            // A public message, taken only from a peer whose verified announce gave the key that signed it.
            PeerEntry peer = bridge.peers.getPeer(sender);
            if (peer == null || !SigningPublicKey.verify(peer.signingKey, packet.getPayload(), packet.signature)) {
                return false;
            }
            Message message = new Message();
            message.sender = peer.nickname;
            message.senderPeerId = sender;
            message.content = new String(packet.payload, StandardCharsets.UTF_8);
            message.timestamp = new Date(packet.timestamp);
            MessageStore.INSTANCE.addIfNew(message);
            return true;
        }
        if (packet.recipientId == null || !Arrays.equals(packet.recipientId, ResultUtils.peerIdToBytes(bridge.peerId))) {
            // A packet for another peer is relayed once, its ttl lowered; at ttl 1, or seen before, it stops here.
            if (packet.recipientId == null || Arrays.equals(packet.recipientId, PeerIds.BROADCAST) || packet.ttl <= 1
                    || !relayed.add(sender + packet.timestamp + packet.type + Arrays.hashCode(packet.payload))) {
                return false;
            }
            bridge.messageHandler.addPeer(ProtocolPacket.copy(packet, null, (byte) (packet.ttl - 1), null, 321), sender);
            return true;
        }
        try {
            if (packet.type == PacketFragmenter.FRAGMENT) {
                // A fragment: the packet it completes comes in as if it had come whole.
                ProtocolPacket whole = bridge.fragmenter.receiveFragment(packet);
                return whole != null && Boolean.TRUE.equals(invoke(whole, s));
            }
            if (packet.type == 16) {
                byte[] reply = bridge.contextHolder.processHandshake(sender, packet.payload);
                if (reply != null) {
                    bridge.broadcast(new PeerAnnounce(bridge.prepareOutgoing(new ProtocolPacket((byte) 1, (byte) 16,
                            ResultUtils.peerIdToBytes(bridge.peerId), packet.senderId, System.currentTimeMillis(), reply,
                            (byte) 7, 256)), null, null, null, null, null, 62));
                }
                return true;
            }
            if (packet.type == 17) {
                DecryptedPayload decrypted = bridge.messageHandler.decrypt(packet.payload, sender);
                byte[] data = decrypted == null ? new byte[0] : decrypted.data;
                // 0x21: the peer's authenticated state (a TLV), taken in under its established session.
                if (data.length > 0 && data[0] == 0x21) {
                    PeerAddress state = ComposeRuntimeUtils.parseEnvelope(Arrays.copyOfRange(data, 1, data.length));
                    if (state != null) {
                        bridge.messageHandler.processPacket(sender, state, bridge.contextHolder.getAuthenticatedSession(sender));
                    }
                    return state != null;
                }
                // A voice note (AAC frames in ADTS, as the recorder writes it) plays through the live player.
                if (data.length > 1 && data[0] == (byte) 0xFF && (data[1] & 0xF0) == 0xF0) {
                    DispatchRunnable play = new DispatchRunnable(11);
                    play.payload = AudioPlaybackState.ofNote(data);
                    new Thread(play).start();
                    return true;
                }
                PrivateMessagePayload payload = data.length > 0 && data[0] == 1 ? PrivateMessagePayload.decode(data, 1) : null;
                if (payload == null) {
                    return false;
                }
                Message message = new Message();
                message.threadId = sender;
                PeerEntry peer = bridge.peers.getPeer(sender);
                message.sender = peer != null ? peer.nickname : sender;
                message.senderPeerId = sender;
                message.content = payload.content;
                message.timestamp = new Date(packet.timestamp);
                bridge.messageHandler.dispatch(message);
                return true;
            }
        } catch (Exception e) {
            Log.w("MeshInbound", "Dropped packet type " + packet.type + " from " + sender + ": " + e.getMessage());
        }
        return false;
    }
}
