/*
 * Combines several flows by launching one coroutine per flow; each coroutine sends indexed values
 * into a shared channel. The loop keeps the latest value per index in results. Once every index
 * has received at least one value, each drained batch passes the whole results array to sink along
 * with collector. The loop ends when the channel yields Closed or null.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ParallelTaskCollector(
    private val tasks: Array<Flow<Any?>>,
    private val sink: Collector,
    private val collector: FlowCollector<Any?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val size = tasks.size
        // With no tasks, nothing is launched and sink is never called.
        if (size == 0) return

        val results = arrayOfNulls<Any>(size)
        // Slots start as UNINITIALIZED so that a first value for an index, even null, can be told
        // apart from a later one.
        ArrayOps.fillRange(0, size, Checks.UNINITIALIZED, results)
        
        val channel = ChannelFactory.createChannel(size, 6, null)
        val remaining = AtomicInteger(size)
        
        for (i in 0 until size) {
            scope.launch {
                IndexedTask(tasks, i, remaining, channel, null).invoke(this)
            }
        }

        // Counts slots still holding UNINITIALIZED; it only falls, once per index.
        var pendingCount = size
        val indices = ByteArray(size)
        var flag: Byte = 0

        while (true) {
            // Each suspending receive starts a new round
            flag = (flag + 1).toByte()
            val next = channel.receiveResult()
            var currentUpdate = (if (next is Closed) null else next as IndexedElement?) ?: break

            while (true) {
                val idx = currentUpdate.index

                val oldVal = results[idx]
                results[idx] = currentUpdate.value

                if (oldVal === Checks.UNINITIALIZED) {
                    pendingCount--
                }

                // Stop draining once an index repeats within the same round
                if (indices[idx] == flag) break
                indices[idx] = flag

                // tryReceive takes already-buffered values without suspending, so a burst of
                // updates is folded into one sink call.
                val nextPeek = channel.tryReceive()
                currentUpdate = (if (nextPeek is Closed) null else nextPeek as IndexedElement?) ?: break
            }

            // For example, with three tasks, sink is not called until indices 0, 1 and 2 have each
            // delivered a value.
            if (pendingCount == 0) {
                sink.invoke(collector, results)
            }
        }
    }
}
