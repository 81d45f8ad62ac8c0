// Stand-in for kotlinx.coroutines' combineInternal worker: collects one flow into the shared channel.
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.yield

class IndexedTask(
    private val tasks: Array<Flow<Any?>>,
    private val index: Int,
    private val remaining: AtomicInteger,
    private val channel: ResultChannel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) {
    suspend fun invoke(scope: CoroutineScope) {
        try {
            tasks[index].collect { value ->
                channel.send(IndexedElement(index, value))
                yield()
            }
        } finally {
            if (remaining.decrementAndGet() == 0) {
                channel.close()
            }
        }
    }
}

/** combine's Update: the index of the flow and its value. */
class IndexedElement(@JvmField val index: Int, @JvmField val value: Any?)

/** combine's transform: called with the collector and the latest values. */
fun interface Collector {
    suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, values: Array<Any?>)
}
