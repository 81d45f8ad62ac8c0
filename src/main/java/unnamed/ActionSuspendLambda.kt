/*
 * Runs one of four suspend bodies, chosen by switchIndex, that collect flows from a NetworkMetrics
 * into a ScopedCollector tagged with that same index and carrying the handler and the caller's
 * scope. Indexes 0, 1 and 2 each collect a single flow: thirdFlow, firstFlow and secondFlow. Any
 * other index combines fourthFlow, fifthFlow and sixthFlow in a child scope. invoke never runs a
 * body on itself: it asks create for a fresh copy that holds the scope in receiver, then drives
 * that copy's invokeSuspend. label then records whether the copy has started.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

class ActionSuspendLambda(
    val source: NetworkMetrics,
    val handler: BluetoothConnectionManager,
    completion: Continuation<*>?,
    val switchIndex: Int,
) : SizedEvent(2, completion), BiCallback, Resumable {
  /**
   * 0 means not started. It is set to 1 just before collection begins, so a later resume at label
   * 1 only rethrows a failure. Any other value is rejected as a resume before invoke.
   */
  var label: Int = 0
  /**
   * Holds the scope handed to create. It is cleared once the scope has been copied into the
   * collector, so the suspended lambda no longer keeps it.
   */
  var receiver: Any? = null

  /**
   * p1 is the scope and p2 the completion. For indexes 0 to 2 this returns COROUTINE_SUSPENDED
   * whatever the body returned; only the combining index passes invokeSuspend's own result
   * through, which may be Unit when nothing suspended.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val index = this.switchIndex
    val unit = UnitResult.instance
    val scope = p1 as ScopeHandle?
    val completion = p2 as Continuation<*>?
    when (index) {
      0 -> {
        (create(completion, scope) as ActionSuspendLambda).invokeSuspend(unit)
        return SuspendMarker.COROUTINE_SUSPENDED
      }
      1 -> {
        (create(completion, scope) as ActionSuspendLambda).invokeSuspend(unit)
        return SuspendMarker.COROUTINE_SUSPENDED
      }
      2 -> {
        (create(completion, scope) as ActionSuspendLambda).invokeSuspend(unit)
        return SuspendMarker.COROUTINE_SUSPENDED
      }
      else -> return (create(completion, scope) as ActionSuspendLambda).invokeSuspend(unit)
    }
  }

  /**
   * Every copy shares this lambda's source and handler and keeps its index, except that any index
   * outside 0 to 2 becomes 3. For example, switchIndex 5 produces a copy with index 3, which
   * invokeSuspend still routes to its else branch.
   */
  override fun create(completion: Continuation<*>?, value: Any?): Resumable {
    val index = this.switchIndex
    val handler = this.handler
    val source = this.source
    when (index) {
      0 -> {
        val lambda = ActionSuspendLambda(source, handler, completion, 0)
        lambda.receiver = value
        return lambda
      }
      1 -> {
        val lambda = ActionSuspendLambda(source, handler, completion, 1)
        lambda.receiver = value
        return lambda
      }
      2 -> {
        val lambda = ActionSuspendLambda(source, handler, completion, 2)
        lambda.receiver = value
        return lambda
      }
      else -> {
        val lambda = ActionSuspendLambda(source, handler, completion, 3)
        lambda.receiver = value
        return lambda
      }
    }
  }

  // Kotlin's Result-typed entry: a failure is rethrown here, as each label's throwOnFailure would.
  override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspend(result.getOrThrow())

  /**
   * The JVM name keeps this Any?-typed body apart from the Result-typed override above, which
   * unwraps into it.
   */
  @JvmName("invokeBody") fun invokeSuspend(result: Any?): Any? {
    val index = this.switchIndex
    val handler = this.handler
    val source = this.source
    var value: Any? = null
    when (index) {
      0 -> {
        val scope = this.receiver as ScopeHandle?
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val label = this.label
        // A resume at label 1 rethrows a failed result. A successful one falls through to
        // Errors.unreachable, so these single-flow bodies never return normally after resuming.
        if (label != 0) {
          if (label != 1) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
          } else {
            RuntimeUtils.throwOnFailure(result)
            Errors.unreachable()
          }
        } else {
          RuntimeUtils.throwOnFailure(result)
          val stream = source.thirdFlow
          val collector = ScopedCollector(0)
          collector.scope = scope
          collector.handler = handler
          this.receiver = null
          this.label = 1
          // The lambda itself is the continuation of the collection; collect's return value is
          // discarded and the body always reports suspension.
          stream.upstream.collect(collector, this)
          value = suspended
        }
        return value
      }
      1 -> {
        val scope = this.receiver as ScopeHandle?
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
          if (label != 1) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
          } else {
            RuntimeUtils.throwOnFailure(result)
            Errors.unreachable()
          }
        } else {
          RuntimeUtils.throwOnFailure(result)
          val stream = source.firstFlow
          val collector = ScopedCollector(1)
          collector.scope = scope
          collector.handler = handler
          this.receiver = null
          this.label = 1
          stream.upstream.collect(collector, this)
          value = suspended
        }
        return value
      }
      2 -> {
        val scope = this.receiver as ScopeHandle?
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
          if (label != 1) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
          } else {
            RuntimeUtils.throwOnFailure(result)
            Errors.unreachable()
          }
        } else {
          RuntimeUtils.throwOnFailure(result)
          val stream = source.secondFlow
          val collector = ScopedCollector(2)
          collector.scope = scope
          collector.handler = handler
          this.receiver = null
          this.label = 1
          stream.upstream.collect(collector, this)
          value = suspended
        }
        return value
      }
      else -> {
        val scope = this.receiver as ScopeHandle?
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val label = this.label
        val unit = UnitResult.instance
        if (label != 0) {
          if (label != 1) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return value
          }
          // Resumed after the combined collection: a failure is rethrown, otherwise execution
          // drops to the Unit return below.
          RuntimeUtils.throwOnFailure(result)
        } else {
          RuntimeUtils.throwOnFailure(result)
          val first = source.fourthFlow
          val second = source.fifthFlow
          val third = source.sixthFlow
          val transform = CombineTransform(4, null)
          val flows = arrayOf<Flow<*>>(first, second, third)
          val collector = ScopedCollector(3)
          collector.scope = scope
          collector.handler = handler
          this.receiver = null
          this.label = 1
          // Combines the three flows and collects the result in a child scope.
          val arrayTransform = ArrayTransform(null, transform)
          val block = CombineBlock(flows, arrayTransform, collector, null)
          // The child scope continues into this lambda, and the lambda's context must be non-null
          // here or the !! throws.
          val coroutine = ScopeCoroutine(this, context!!)
          // The combine block starts undispatched in the child scope. If it finishes without
          // suspending, outcome becomes Unit and the lambda returns Unit at once. If it suspends,
          // suspension is returned and the later resume arrives at label 1.
          var outcome = UndispatchedStarts.startOrReturn(coroutine, true, coroutine, block)
          if (outcome != suspended) {
            outcome = unit
          }
          // Both conditions reduce to outcome == suspended, because any other outcome was already
          // replaced by Unit.
          if ((if (outcome != suspended) unit else outcome) == suspended) {
            return suspended
          }
        }
        value = unit
        return value
      }
    }
  }
}
