@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed
// Stands in for Compose foundation's pointer and interaction coroutines.

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Stands in for Compose foundation's pointer and interaction coroutines (merged): kind 0 runs the pre-drag detector
 * on the pointer source for the target, kind 14 keeps the source's pointer events in a list state, kind 15 hands each event
 * of a source to the handler with the producer's current value.
 */
class InteractionCollector(
  val first: Any?, private val second: Any?, val third: Any?, completion: Continuation<Any?>?, private val kind: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
  constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) : this(first, second, null, completion, kind)

  @Suppress("UNCHECKED_CAST")
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    InteractionCollector(first, second, third, completion as Continuation<Any?>, kind)

  override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
    (create(p1, p2) as InteractionCollector).invokeSuspend(Result.success(Unit))

  private var started = false

  override fun invokeSuspend(result: Result<Any?>): Any? {
    result.getOrThrow()
    if (started) return Unit
    started = true
    val body: suspend () -> Any? = { run() }
    return body.startCoroutineUninterceptedOrReturn(this)
  }

  private suspend fun run() {
    when (kind) {
      0 -> SourceCollector(first as InputSource, second as GestureTarget).collectSecond()
      14 -> while (true) (second as PointerEventLog).interactions.add((first as InputSource).awaitPointerEvent())
      else -> (second as SharedEventSource).events.collect { (third as EventHandler).handle((first as Producer).invoke(), it) }
    }
  }
}
