// Stands in for kotlinx.coroutines' combine internals, scope and marker names as ActionSuspendLambda calls them, handing on to kotlinx's combine.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

typealias ScopeHandle = CoroutineScope

object SuspendMarker {
  @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

object UnitResult {
  @JvmField val instance: Unit = Unit
}

/** The three-value combine transform (a suspend lambda of arity 4): the three latest values as a Triple. */
class CombineTransform(arity: Int, completion: Continuation<*>?) {
  suspend fun invoke(first: Any?, second: Any?, third: Any?): Any? = Triple(first, second, third)
}

/** combine's wrapper that spreads the array of latest values into the transform's arguments. */
class ArrayTransform(completion: Continuation<*>?, @JvmField val transform: CombineTransform) {
  suspend fun invoke(values: Array<Any?>): Any? = transform.invoke(values[0], values[1], values[2])
}

/** combineInternal's block: combines the flows through the transform into the collector. */
class CombineBlock(
    @JvmField val flows: Array<Flow<*>>,
    @JvmField val transform: ArrayTransform,
    @JvmField val collector: FlowCollector<Any?>,
    completion: Continuation<*>?,
) {
  @Suppress("UNCHECKED_CAST")
  suspend fun run() = combine(flows.map { it as Flow<Any?> }) { transform.invoke(it) }.collect(collector)
}

/** The scope coroutine of a flow scope: the caller's continuation. */
class ScopeCoroutine(@JvmField val uCont: Continuation<Any?>, context: CoroutineContext)

object UndispatchedStarts {
  /** startUndispatchedOrReturn: runs the block in a child scope now; COROUTINE_SUSPENDED or its result. */
  @JvmStatic
  fun startOrReturn(coroutine: ScopeCoroutine, alwaysSuspend: Boolean, receiver: ScopeCoroutine, block: CombineBlock): Any? {
    val body: suspend () -> Any? = { coroutineScope { block.run() } }
    return body.startCoroutineUninterceptedOrReturn(coroutine.uCont)
  }
}
