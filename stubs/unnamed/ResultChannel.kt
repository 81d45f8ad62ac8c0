// Stand-in for the kotlinx Channel that combine drains: a receive result that is not an element comes back as Closed.
package unnamed

import kotlinx.coroutines.channels.Channel

class ResultChannel(capacity: Int) {
    private val channel = Channel<Any?>(capacity)

    suspend fun send(element: Any?) = channel.send(element)

    fun close(): Boolean = channel.close()

    suspend fun receiveResult(): Any? = channel.receiveCatching().let { if (it.isSuccess) it.getOrThrow() else Closed.INSTANCE }

    fun tryReceive(): Any? = channel.tryReceive().let { if (it.isSuccess) it.getOrThrow() else Closed.INSTANCE }
}
