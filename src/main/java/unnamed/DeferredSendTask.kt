package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** A private message typed before the Noise session was up: waits (up to 15 s, polling every 500 ms) for the
 * session the send started, then sends it; without one it is left unsent. */
class DeferredSendTask(private val session: ChatSession, private val peerId: String, private val text: String,
        private val nickname: String, private val messageId: String, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var waited = 0L
        while (!session.hasSession(peerId)) {
            if (waited >= 15_000L) {
                Log.w("ChatSession", "No session with $peerId after 15 s; message $messageId not sent")
                return
            }
            delay(500L)
            waited += 500L
        }
        session.messaging.sendPrivate(text, peerId, nickname, messageId)
    }
}
