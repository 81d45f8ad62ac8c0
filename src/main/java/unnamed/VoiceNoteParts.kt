package unnamed

import java.io.File
import java.util.concurrent.ConcurrentHashMap

// What VoiceNotePreparer uses: the voice note, the private-media sender's attempt (PeerStateFactory case 2's
// PrivateMediaConfig, AppContext.config) with its results, and the transfer it hands to Callback(15).

/** A recorded voice note; its bytes, or null once the file is gone. */
class VoiceNote(val file: File) {
    fun bytes(): ByteArray? = if (file.exists()) file.readBytes() else null
}

val AppContext.config: Lazy<PrivateMediaConfig>
    @Suppress("UNCHECKED_CAST") get() = gattLazy as Lazy<PrivateMediaConfig>

/** The byte → two hex digits lambda (TypedDispatchFunction's hex case) under the hex join's name; kinds 13 and 20 are frame callbacks. */
@Suppress("UNCHECKED_CAST")
fun BoundedCache(kind: Int): (Long) -> Any? =
    if (kind == 13 || kind == 20) FrameCallback(kind) else TypedDispatchFunction(4) as (Long) -> Any?

/** The private-media transfers prepared and not yet sent, by transfer id. */
val preparedTransfers = ConcurrentHashMap<String, List<ProtocolPacket>>()

sealed class Attempt
object AttemptPending : Attempt()
object AttemptStale : Attempt()
class AttemptDeclined(reason: String?) : Attempt()
class AttemptFailed(val message: String?) : Attempt()
class AttemptReady(val transfer: Transfer) : Attempt()
class Transfer(val id: String, val chunks: Int)

object OutcomePending
object OutcomeStale
class OutcomeDeclined {
    override fun toString() = "Declined"
}
class OutcomeFailed {
    var message: String? = null
    override fun toString() = "Failed(message=$message)"
}
class Wrapped {
    lateinit var holder: ImeViewHolder
}

/** The transfer manifest announced for a prepared private media transfer. */
class TransferManifest(val id: String, checksum: String, chunks: Int)

/**
 * Prepares a private media transfer for the peer by the send policy: pending waits, no keys means the session
 * is stale, blocked declines; otherwise the note (encrypted over the authenticated session when the policy says
 * so) becomes one signed packet cut into fragments, kept under a new transfer id.
 */
fun PrivateMediaConfig.attempt(peerHex: String, recipient: ByteArray, note: VoiceNote, kind: Int): Attempt {
    val decision = sendPolicy.invoke(peerHex)
    if (decision === MediaPending.INSTANCE) return AttemptPending
    if (decision === MediaNoKeys.INSTANCE) return AttemptStale
    if (decision is MediaBlocked) return AttemptDeclined(decision.reason)
    return try {
        val data = note.bytes() ?: return AttemptFailed("voice note has no data")
        val payload = if (decision is MediaEncrypted) router.owner.contextHolder.encrypt(data, peerHex, decision.envelope) else data
        val time = (valueProvider.invoke() as TimeStamp).millis
        val packet = ProtocolPacket((if (payload.size > 65535) 2 else 1).toByte(), 17.toByte(), peerIdBytes, recipient, time,
            payload, 7.toByte(), 256)
        val signed = signer.invoke(packet) as ProtocolPacket? ?: return AttemptFailed("signing failed")
        @Suppress("UNCHECKED_CAST")
        val fragments = fragmenter.invoke(signed, 469) as List<ProtocolPacket>
        val id = java.util.UUID.randomUUID().toString()
        preparedTransfers[id] = fragments
        AttemptReady(Transfer(id, fragments.size))
    } catch (e: Exception) {
        AttemptFailed(e.message)
    }
}

/** Kind 15: sends a prepared transfer's fragments through the mesh (first: the AppContext, second: the manifest). */
class Callback(kind: Int) : Runnable {
    var first: Any? = null
    var second: Any? = null

    override fun run() {
        val services = first as AppContext
        val fragments = preparedTransfers.remove((second as TransferManifest).id) ?: return
        for (fragment in fragments) {
            services.broadcast(PeerAnnounce(fragment, null, null, null, null, null, 62))
        }
    }
}
