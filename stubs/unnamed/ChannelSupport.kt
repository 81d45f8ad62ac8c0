// Stands in for kotlinx.coroutines' Channel(capacity) and trySend as the shrunk Java calls them, handing on to kotlinx.
package unnamed

import kotlinx.coroutines.channels.Channel

object ChannelSupport {
    @JvmStatic
    fun <E> channel(capacity: Int): Channel<E> = Channel(capacity)

    /** trySend: true when the element was queued. */
    @JvmStatic
    fun <E> trySend(channel: Channel<E>, element: E): Boolean = channel.trySend(element).isSuccess
}
