package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.ConcurrentHashMap

// The names PeerMessageHandler uses for the mesh core's parts. Its key manager is the peer registry
// (PeerStateFactory case 0): the trust policy runs a job under the peer's established session, the
// sender sends our authenticated state, the identity is our own state (the local Ed25519 address).

typealias MeshPacket = ProtocolPacket
typealias RoutedPacket = PeerAnnounce
typealias PeerRecord = PeerEntry
typealias CryptoEngine = ContextHolder

fun AppContext.keyManager(): PeerRegistry = getPeerRegistry()
val PeerRegistry.trustPolicy: SecurityFunction get() = sessionRunner as SecurityFunction
val PeerRegistry.sender: SecurityFunction get() = stateSender as SecurityFunction
val PeerRegistry.identity: Producer get() = localAddressProvider
val PeerRegistry.sessionTracker: PeerRegistry get() = this
fun SecurityFunction.evaluate(peerId: Any?, session: Any?, job: Any?): Any? = invoke(peerId, session, job)
fun SecurityFunction.sendKeys(peerId: Any?, state: Any?, session: Any?): Any? = invoke(peerId, state, session)
fun Producer.current(): Any? = invoke()

val AppContext.crypto: CryptoHolder get() = cryptoHolder
val CryptoHolder.engine: ContextHolder get() = holder
val AppContext.relay: AppContext get() = this
val AppContext.connections: ConnectionRegistry get() = connectionManager.connectionManager.registry
val AppContext.announceProcessor: AnnounceProcessor get() = AnnounceProcessor(peerId, messageHandler)
val PeerStateRegistry.peerMap: ConcurrentHashMap<String, PeerEntry> get() = peers
val PeerEntry.active: Boolean get() = connected
val PeerAnnounce.peerId: String? get() = senderId
val AnnouncementInfo.noiseKey: ByteArray get() = publicKey
val AnnouncementInfo.info: AnnouncementExtra? get() = extra

/** Relays a packet heard from peerId on over the mesh. */
fun AppContext.forward(packet: ProtocolPacket, peerId: String) = broadcast(PeerAnnounce(packet, peerId, null, null, null, null, 0))

/** A peer's link goes: its address is forgotten. */
fun ConnectionRegistry.drop(peerId: String) {
    peerIdsByAddress.values.removeAll(setOf(peerId))
}

/** The follow-up after a peer's keys are stored (DisplayNameTask kind 22: a Noise session when none is up). */
fun SyncStateRunner(context: AppContext, peerId: String, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit =
    { DisplayNameTask(context, peerId, null, kind).invokeSuspend(Unit) }

/** Who announces processing runs for: the local peer id, and the handler whose context holds the peers. */
class AnnounceProcessor(val localPeerId: String?, val owner: PeerMessageHandler?)

/** Resolves the announcing peer's keys for the announce parser (kind 5). */
class KeyResolver(kind: Int) {
    var processor: AnnounceProcessor? = null
}

sealed class AnnounceOutcome
object AnnounceRejected : AnnounceOutcome()
class AnnounceAccepted : AnnounceOutcome() {
    var isNewPeer = false
}

/** A state request sent to a peer, with the job waiting for its answer. */
class StateRequest(val job: Job?)

/** The packets relayed on, as a debug log. */
object PacketLog {
    fun record(packet: ProtocolPacket, peerId: String) {
        Log.d("PacketLog", "relayed type " + packet.type + " from " + peerId)
    }
}

/** Who hears of accepted announces and of incoming messages (the watch service sets them). */
class MeshHandlers {
    var announces = AnnounceHandler { _, _ -> }
    var messages = MessageHandler { }
}

fun interface AnnounceHandler {
    fun onAnnounce(routed: PeerAnnounce, isNew: Boolean)
}

fun interface MessageHandler {
    fun handle(message: Message)
}

/** The latest announce of each peer, kept for gossip sync until the peer is removed. */
class GossipSync {
    val announces = ConcurrentHashMap<String, ProtocolPacket>()

    fun trackAnnounce(packet: ProtocolPacket) {
        announces[HexUtils.toHex(packet.senderId)] = packet
    }

    fun removePeer(peerId: String) {
        announces.remove(peerId)
    }
}

/**
 * The work the trust policy runs under the peer's established session: the peer's authenticated state is
 * applied to the peer list, recorded as the peer's status in this session (answering our request if one was out)
 * and stored; once stored, the peer's keys are kept. The first time this peer's state arrives unasked, our own is
 * asked to be sent back.
 */
class EnvelopeJob : Producer, PeerKey {
    lateinit var handler: PeerMessageHandler
    lateinit var manager: PeerRegistry
    lateinit var peerId: String
    var fingerprint: String? = null
    lateinit var envelope: PeerEnvelope
    lateinit var identity: PeerAddress
    lateinit var confirmed: FlowTracker
    lateinit var reply: ByteUtils2
    lateinit var keyBytes: ByteArray

    override fun invoke(): Any {
        (manager.stateApplier as SecurityFunction).invoke(peerId, keyBytes, identity)
        manager.states[envelope] = PeerStateAuthenticated(identity.type.flags)
        if (manager.pendingRequests.remove(peerId) == null && !manager.touched.containsKey(peerId)) {
            confirmed.flag = true
            reply.value = envelope
        }
        manager.objectAdapter.saveAuthenticatedPeer(PeerRegistry.hexOf(keyBytes), identity, this)
        return true
    }

    override fun onCommitted() = handler.storePeerKeys(peerId, keyBytes, identity.fingerprint)
}
