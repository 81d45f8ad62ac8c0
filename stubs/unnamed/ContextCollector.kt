// Stand-in for kotlinx.coroutines' UndispatchedContextCollector: emits into the downstream collector in its context.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ContextCollector(private val downstream: FlowCollector<Any?>, private val emitContext: CoroutineContext) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = withContext(emitContext) { downstream.emit(value) }
}
