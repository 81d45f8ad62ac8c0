/*
 * Holds the state of a mesh messaging service and turns its requests into outgoing packets.
 * Handshake starts go through initiateSession. It builds a packet and passes it to
 * prepareOutgoing, where withRoute adds relay ids from the topology registry and contextHolder
 * then transforms the payload. The result goes to broadcast, which sends over the BLE connection
 * manager and then looks at the other transport sessions. buildAnnouncement encodes the local
 * identity as type-length-value bytes and appends known peer ids, publishing them to PeerDirectory
 * and TopologyRegistry along the way. Messages and name changes run as coroutines on scope, so
 * peerId, contextHolder, connectionManager and scope must be set before these methods are called.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class AppContext {

    public LazyValue sessionLazy;

    /**
     * Read through getPeerRegistry, which casts its value to PeerRegistry on every call.
     */
    public LazyValue registryLazy;

    public LazyValue gattLazy;

    /**
     * Coroutine scope that sendMessage and updateDisplayName launch their work on.
     */
    public CoroutineScope scope;

    public boolean started;

    public boolean ready;

    public ContextHolder contextHolder;

    public CryptoHolder cryptoHolder;

    /**
     * Local peer id as a hex string; it is the sender id in handshake packets and the start of
     * each route looked up in withRoute.
     */
    public String peerId;

    public SessionManager noiseService;

    public ConnectionHolder connectionManager;

    public PacketFragmenter fragmenter;

    public PacketCodec codec;

    public MessageChannel channel;

    public CryptoHolder backupCrypto;

    /**
     * Peer keys that count as known in announcements even without a connected entry in peers; if
     * reading the peer snapshot fails, the first ten of them make up the whole list.
     */
    public ConcurrentHashMap.KeySetView<String, Boolean> pendingKeys;

    public StoreHolder storeHolder;

    public ObjectAdapter adapter;

    /**
     * Source of the per-peer connected flags that buildAnnouncement filters on.
     */
    public PeerStateRegistry peers;

    public TopologyRegistry recordStore;

    /**
     * Fills in the relay route (as 8-byte peer ids) for packets sent to a single recipient.
     */
    public ProtocolPacket withRoute(ProtocolPacket packet) {
        // Any exception while resolving or parsing the route leaves the packet as it came in.
        try {
            byte[] rb = packet.recipientId;
            // Null and broadcast recipients get no route, so such packets are returned unchanged.
            if (rb != null && !Arrays.equals(rb, PeerIds.BROADCAST)) {
                String resolved = HexUtils.toHex(rb);
                List<String> segments = TopologyRegistry.Companion.getInstance().findRoute(peerId, resolved);
                // Only entries strictly between the first and last are kept as relays, so a route
                // needs at least three entries to have any; for the route a, b, c the relay list
                // is just b.
                if (segments != null && segments.size() >= 3) {
                    List<String> relay = segments.subList(1, segments.size() - 1);
                    List<byte[]> ids = new ArrayList<>(IterableUtils.collectionSizeOrDefault(relay, 10));
                    for (String hex : relay) {
                        // Each relay id is parsed two hex digits at a time into a zero-filled
                        // 8-byte array. For example, "a1b2" gives a1 b2 00 00 00 00 00 00. Digits
                        // past the sixteenth are ignored, a lone trailing digit is dropped, and a
                        // pair that is not hex leaves its byte at zero.
                        byte[] arr = new byte[8];
                        Arrays.fill(arr, (byte) 0);
                        int idx = 0;
                        String remaining = hex;
                        while (remaining.length() >= 2 && idx < 8) {
                            Integer n = StringsKt.toIntOrNull(remaining.substring(0, 2), 16);
                            Byte b = n != null ? Byte.valueOf(n.byteValue()) : null;
                            if (b != null) {
                                arr[idx] = b.byteValue();
                            }
                            remaining = remaining.substring(2);
                            idx++;
                        }
                        ids.add(arr);
                    }
                    return ProtocolPacket.copy(packet, null, (byte) 0, ids, 254);
                }
                // A recipient with no relay in its route still gets a copy, made without a route
                // list.
                return ProtocolPacket.copy(packet, null, (byte) 0, null, 255);
            }
        } catch (Exception ignored) {
        }
        return packet;
    }

    /**
     * Routes the packet with withRoute, then swaps in contextHolder.transform of its payload when
     * that gives non-null. A null payload or null transform keeps the routed packet, and any
     * exception returns the original unrouted packet.
     */
    public ProtocolPacket prepareOutgoing(ProtocolPacket packet) {
        try {
            ProtocolPacket expanded = withRoute(packet);
            byte[] aad = expanded.getPayload();
            if (aad != null) {
                byte[] plaintext = contextHolder.transform(aad);
                if (plaintext != null) {
                    return ProtocolPacket.copy(expanded, plaintext, (byte) 0, null, 447);
                }
            }
            return expanded;
        } catch (Exception ignored) {
            return packet;
        }
    }

    /**
     * Encodes the announcement as type-length-value fields, followed by up to ten known peer ids.
     * Returns null when a field does not fit into a single length byte.
     */
    public byte[] buildAnnouncement(AnnouncementInfo info, String peerId) {
        List extraFields = info.extraFields;
        byte[] signingKey = info.signingKey;
        byte[] publicKey = info.publicKey;
        byte[] nickname = info.nickname.getBytes(Charsets.UTF_8);
        // Each length is written as a single byte, so any of the three main fields over 255 bytes
        // makes the whole announcement null rather than wrapping the length.
        if (nickname.length > 255 || publicKey.length > 255 || signingKey.length > 255) {
            return null;
        }
        if (extraFields == null || !extraFields.isEmpty()) {
            // Extra fields are checked the same way before any byte is written, so a length
            // failure never yields a partial encoding.
            for (TlvField field : (List<TlvField>) extraFields) {
                if (field.value.length > 255) {
                    return null;
                }
            }
        }
        // Fields go out as type, length, value: nickname "ab" becomes 1, 2, 0x61, 0x62, followed
        // by type 2 for the public key and type 3 for the signing key.
        List<Byte> encoded = new ArrayList<>();
        encoded.add((byte) 1);
        encoded.add((byte) nickname.length);
        encoded.addAll(ArraysKt.toList(nickname));
        encoded.add((byte) 2);
        encoded.add((byte) publicKey.length);
        encoded.addAll(ArraysKt.toList(publicKey));
        encoded.add((byte) 3);
        encoded.add((byte) signingKey.length);
        encoded.addAll(ArraysKt.toList(signingKey));
        AnnouncementExtra extra = info.extra;
        // The optional extra block is written as type 5, ahead of the caller-supplied fields.
        if (extra != null) {
            byte[] extraBytes = extra.toBytes();
            encoded.add((byte) 5);
            encoded.add((byte) extraBytes.length);
            encoded.addAll(ArraysKt.toList(extraBytes));
        }
        // Caller fields keep their own type byte and their list order.
        for (TlvField field : (List<TlvField>) extraFields) {
            byte[] value = field.value;
            encoded.add((byte) field.type);
            encoded.add((byte) value.length);
            encoded.addAll(ArraysKt.toList(value));
        }
        byte[] payload = CollectionsKt.toByteArray(encoded);
        List peerIds;
        try {
            // Known peers are the connected entries of the peer snapshot plus pendingKeys, with
            // duplicates merged by the set.
            LinkedHashMap peers = this.peers.snapshot();
            LinkedHashMap connectedPeers = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) peers.entrySet()) {
                if (((PeerEntry) entry.getValue()).connected) {
                    connectedPeers.put(entry.getKey(), entry.getValue());
                }
            }
            Collection known = CollectionsKt.toSet(SetsKt.plus(connectedPeers.keySet(), pendingKeys));
            try {
                synchronized (PeerDirectory.INSTANCE) {
                    // The local set is published under the "BLE" key; a failure here is ignored
                    // and the local set is still used below.
                    PeerDirectory.transportPeers.put("BLE", CollectionsKt.toSet(known));
                    PeerDirectory.publish();
                }
            } catch (Exception ignored) {
            }
            try {
                // A non-empty PeerDirectory.allPeers replaces the local set; an empty or failing
                // lookup keeps it.
                Collection all = (Collection) PeerDirectory.allPeers.getValue();
                known = all.isEmpty() ? known : all;
            } catch (Exception ignored) {
            }
            // At most ten ids are announced, taken in the set's iteration order after duplicates
            // are removed.
            peerIds = CollectionsKt.take(CollectionsKt.toList(CollectionsKt.toMutableSet(known)), 10);
        } catch (Exception e) {
            peerIds = CollectionsKt.take(CollectionsKt.toList(pendingKeys), 10);
        }
        try {
            if (!peerIds.isEmpty()) {
                // The id list is appended after the TLV fields only when non-empty. Failures here
                // are swallowed, and the appended bytes stay even if the topology update then
                // throws.
                payload = ArraysKt.plus(payload, PayloadParser.encodeList(peerIds));
            }
            // Records in the topology registry the field peerId, the parameter peerId and the
            // announced list, stamped with the current time.
            TopologyRegistry.Companion.getInstance().updatePeer(this.peerId, peerId, peerIds, System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        return payload;
    }

    /**
     * Sends over BLE when the connection manager is active and ready. It then gathers the non-BLE
     * transport sessions and stops early when there are none or when no session is found for the
     * sender.
     */
    public void broadcast(PeerAnnounce bhPacket) {
        ConnectionHolder cm = connectionManager;
        BluetoothConnectionManager server = cm.connectionManager;
        // If throwUninitializedPropertyAccessException returns, throw null raises a NullPointerException, so nothing is sent without
        // a connection manager.
        if (server == null) {
            Checks.throwUninitializedPropertyAccessException("connectionManager");
            throw null;
        }
        // An inactive or not-ready manager skips the BLE send but still falls through to the
        // session checks below.
        if (server.isActive && BluetoothConnectionManager.isReady()) {
            BroadcastManager broadcastManager = (BroadcastManager) server.broadcastManager;
            GattServerManager serverManager = (GattServerManager) server.gattServerManager;
            BluetoothGattServer notifyServer = serverManager.gattServer;
            BluetoothGattCharacteristic notifyChar = serverManager.serviceCharacteristic;
            // A packet for one peer goes out on that peer's link (MultiCaseLambda case 0), else on every link.
            byte[] recipient = bhPacket.packet.recipientId;
            MultiCaseLambda toPeer = new MultiCaseLambda(0);
            toPeer.captured0 = broadcastManager;
            toPeer.captured1 = recipient == null ? null : HexUtils.toHex(recipient);
            toPeer.captured2 = notifyServer;
            toPeer.captured3 = notifyChar;
            // A targeted send that returns false falls back to a send on every link, so the packet
            // still goes out.
            if (recipient == null || Arrays.equals(recipient, PeerIds.BROADCAST) || !(Boolean) toPeer.invoke(bhPacket)) {
                PacketBroadcaster broadcaster = broadcastManager.broadcaster;
                SyncCallback callback = new SyncCallback(2);
                callback.manager = broadcastManager;
                callback.server = notifyServer;
                callback.characteristic = notifyChar;
                broadcaster.broadcastPacket(bhPacket, "BLE broadcast", callback);
            }
        }
        ConcurrentHashMap<String, TransportSession> sessions = TransportSessions.sessions;
        Map<String, TransportSession> ipSessions = new LinkedHashMap<>();
        Iterator it = sessions.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            String replace = "BLE";
            // Entries whose key equals "BLE" are left out; only the remaining sessions are
            // bridged.
            if (!Checks.areEqual(key, replace)) {
                ipSessions.put((String) entry.getKey(), (TransportSession) entry.getValue());
            }
        }
        // With no non-BLE session there is nothing to bridge.
        if (ipSessions.isEmpty()) {
            return;
        }
        // The session found for the sender supplies the template frame whose ttl is copied onto
        // each packet below.
        TransportSession anySession = TransportSessions.find(bhPacket.senderId, "broadcast");
        if (anySession == null) {
            return;
        }
        ProtocolPacket ipFrame = anySession.template;
        Iterable iterable = bhPacket.packets;
        List payloads = null;
        if (iterable != null) {
            List list = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iterable, 10));
            Iterator it2 = iterable.iterator();
            while (it2.hasNext()) {
                ProtocolPacket pkt = (ProtocolPacket) it2.next();
                list.add(ProtocolPacket.copy(pkt, null, ipFrame.ttl, null, 383));
            }
            payloads = list;
        }
        PeerAnnounce.copy(bhPacket, ipFrame, null, payloads, 46);
        for (Map.Entry<String, TransportSession> entry : ipSessions.entrySet()) {
            String key = entry.getKey();
            if (entry.getValue() != null) {
                Errors.unsupported();
                return;
            }
            try {
                throw null;
            } catch (Exception exception) {
                Log.e("TransportBridgeService", "Failed to bridge packet to " + key + ": " + exception.getMessage());
            }
        }
    }

    /**
     * Empty text or an empty peer id is dropped silently; otherwise the send runs later on scope,
     * so this method returns before the message goes out.
     */
    public void sendMessage(String message, String peer, String recipientNickname, String messageId) {
        if (message.length() == 0 || peer.length() == 0) {
            return;
        }
        Checks.launch(scope, null, null, new MessageActionLambda(messageId, this, peer, message, null), 3);
    }

    /**
     * Launches the name change on scope without checking the value, so an empty name is passed on
     * as is.
     */
    public void updateDisplayName(String displayName) {
        Checks.launch(scope, null, null, new DisplayNameTask(this, displayName, null, 0), 3);
    }

    public PeerRegistry getPeerRegistry() {
        return (PeerRegistry) registryLazy.getValue();
    }

    /**
     * Starts a Noise handshake with the peer: the first handshake message goes out routed and
     * signed as a packet of type 16 (0x10).
     */
    public void initiateSession(String peer) {
        byte[] message = contextHolder.startHandshake(peer);
        // Sender and recipient ids are converted from hex strings to bytes, and the timestamp is
        // the current time in milliseconds.
        broadcast(new PeerAnnounce(prepareOutgoing(new ProtocolPacket((byte) 1, (byte) 16, ResultUtils.peerIdToBytes(peerId),
                ResultUtils.peerIdToBytes(peer), System.currentTimeMillis(), message, (byte) 7, 256)), null, null, null, null, null, 62));
    }

    // The parts the watch service (EncryptionService) builds the bridge with.
    public IdentityManager identityManager;

    public ServiceCallbacks callbacks;

    public ServiceHook contextProvider;

    public PeerStore peerStore;

    public DeliveryTracker deliveries;

    public PeerCacheManager peerCache;

    public TransferManager transfers;

    public kotlinx.coroutines.channels.Channel outgoing;

    public PeerStore peerIndex;

    public boolean active;

    /** sendMessage under the name the chat share calls it by. */
    public void sendPrivate(String message, String peer, String recipientNickname, String messageId) {
        sendMessage(message, peer, recipientNickname, messageId);
    }

    /** initiateSession under the name the chat share calls it by; a handshake already under way is left to finish. */
    public void startHandshake(String peer) {
        // Only a session in the NoiseHandshake state blocks a new handshake. A missing session, or
        // one in any other state, starts one, and unlike forget the old session is not removed
        // first.
        Session session = contextHolder.getSessionManager().getSession(peer);
        if (session == null || !(session.state instanceof NoiseHandshake)) {
            initiateSession(peer);
        }
    }

    // What the peer message handler reads: itself (the announce processor's owner), the handlers, the gossip
    // store and when each peer was last heard from.
    public PeerMessageHandler messageHandler;

    public MeshHandlers handlers = new MeshHandlers();

    public GossipSync gossipSync = new GossipSync();

    public final ConcurrentHashMap<String, Long> peerTimestamps = new ConcurrentHashMap<>();

    /**
     * Forgets the peer's stale session and starts a new handshake; a handshake already under way is left
     * to finish (VoiceNotePreparer calls this while it waits for trust).
     */
    public void forget(String peer) {
        SessionManager sessions = contextHolder.getSessionManager();
        Session session = sessions.getSession(peer);
        // Only a session in EstablishedState is replaced. A session in any other state makes this
        // a no-op, and with no session at all the removal does nothing and the handshake starts
        // directly.
        if (session != null && !(session.state instanceof EstablishedState)) {
            return;
        }
        // The old session is removed before initiateSession, so it is gone from the map when the
        // new handshake begins.
        sessions.sessions.remove(peer);
        initiateSession(peer);
    }
}
