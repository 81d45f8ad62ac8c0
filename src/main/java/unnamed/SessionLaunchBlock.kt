package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/**
 * The private chat's launched effect: waits until the Noise session with the peer is established
 * (checking every 250 ms) and then marks the channel ready.
 */
class SessionLaunchBlock(
    @JvmField val sessions: ChatSession?,
    @JvmField val peerId: String,
    @JvmField val ready: MutableState,
    completion: Continuation<Any?>?,
    kind: Int,
) : BiCallback {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { awaitSession() }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun awaitSession() {
        val s = sessions ?: return
        while (!s.hasSession(peerId)) {
            delay(250)
        }
        ready.setValue(true)
    }
}
