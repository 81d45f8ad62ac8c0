@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * The watch service's coroutines, picked by kind: 4 announces the service's current nickname over its
 * bridge; 21 is the bridge's job, sending each packet queued on its outgoing channel to its recipient
 * while the scope lives; 16 is the fragmenter's job, dropping every 10 s, while the scope lives, the
 * reassemblies whose first fragment came in over 30 s ago. The other bridge parts' background jobs
 * (registry 27, peer store 1, deliveries 4 on a tracker) do nothing and end at once.
 */
class ServiceJob(val owner: Any?, completion: Continuation<Any?>?, val kind: Int) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        @Suppress("UNCHECKED_CAST") (ServiceJob(owner, completion as Continuation<Any?>, kind) as Continuation<Unit>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as ServiceJob).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if (kind == 4 && owner is EncryptionService) {
            owner.services.updateDisplayName(owner.nickname)
        }
        if (kind == 21 && owner is AppContext && label++ == 0) {
            val drain: suspend () -> Unit = { for (queued in owner.outgoing as ReceiveChannel<*>) owner.sendQueued(queued as OutgoingPacket) }
            return drain.startCoroutineUninterceptedOrReturn(this)
        }
        if (kind == 16 && owner is PacketFragmenter && label++ == 0) {
            val sweep: suspend () -> Unit = { while (true) { delay(10_000); owner.dropStale(System.currentTimeMillis() - 30_000) } }
            return sweep.startCoroutineUninterceptedOrReturn(this)
        }
        return Unit
    }
}

/**
 * The bridge's send of queued bytes: Noise-encrypted for the recipient, they leave as a private packet (type 17)
 * addressed to it. Without a session with the recipient they are dropped and a handshake is started (one already
 * under way is left to finish), as a private message without a session is.
 */
fun AppContext.sendQueued(queued: OutgoingPacket) = try {
    val sealed = messageHandler.encrypt(queued.payload, queued.recipient)
    if (sealed == null) {
        forget(queued.recipient)
    } else {
        broadcast(PeerAnnounce(prepareOutgoing(ProtocolPacket(1.toByte(), 17.toByte(), ResultUtils.peerIdToBytes(peerId),
            ResultUtils.peerIdToBytes(queued.recipient), System.currentTimeMillis(), sealed, 7.toByte(), 256)), null, null, null, null, null, 62))
    }
} catch (e: Exception) {
    // A failed send is logged; the job goes on with the next packet.
    android.util.Log.e("TransportBridgeService", "Failed to send queued packet to " + queued.recipient + ": " + e.message)
}
