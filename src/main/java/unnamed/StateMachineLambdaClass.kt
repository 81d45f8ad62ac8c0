/*
 * Runs one suspend step on owner as a coroutine body, with kind choosing the step. create builds a
 * fresh instance that carries over index and takes the scope argument. invoke starts that copy.
 * invokeSuspend then starts the chosen step with this lambda as its continuation, so when the step
 * resumes, control re-enters invokeSuspend with label already 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The suspend lambda behind StateMachineLambda.kt: kind n runs the file's n-th step on owner (0 the long press of a
 * key, 8 the power manager's direct-peer signal, 15 the scroll-to-index reset with index, ...).
 */
class StateMachineLambda(val owner: Any?, completion: Continuation<Any?>?, val kind: Int) :
  SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
  /**
   * Copied into each instance that create makes; only kind 15 hands it to its step.
   */
  var index: Int = 0
  private var scope: CoroutineScope? = null
  private var label = 0

  @Suppress("UNCHECKED_CAST")
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    StateMachineLambda(owner, completion as Continuation<Any?>, kind).also { it.index = index; it.scope = value as CoroutineScope? }

  override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
    (create(p1, p2) as StateMachineLambda).invokeSuspend(Result.success(Unit))

  override fun invokeSuspend(result: Result<Any?>): Any? {
    // Reaching here means the started step has resumed this continuation: its failure is rethrown,
    // otherwise the lambda completes with Unit.
    if (label != 0) {
      result.getOrThrow()
      return Unit
    }
    // Set before the step starts, so that its resumption lands in the branch above instead of
    // starting the step a second time.
    label = 1
    val o = owner
    val step: suspend () -> Any? = when (kind) {
      0 -> { { keyBindingProducerStep(o as KeyBindingNode) } }
      1 -> { { circularBufferStep(o as SourceOwner) } }
      2 -> { { stateFlowSourceStep(o as FlowSource) } }
      3 -> { { sequenceStep(o as SequenceTask) } }
      4 -> { { animationStep(o as ResultHolder) } }
      5 -> { { magnifierStep(o as DefaultValueProvider) } }
      // Kind 6 prefers the scope that create received and casts owner only when that scope is
      // null.
      6 -> { { scopeWaitStep(scope ?: o as CoroutineScope) } }
      7 -> { { flowCollectStep(o as QuickQueue) } }
      8 -> { { powerStateStep(o as PowerStateManager) } }
      9 -> { { profileStep(o as PageController) } }
      10 -> { { delayedAssignStep(o as ImeViewHolder) } }
      11 -> { { pointerStep(o as PointerNode) } }
      12 -> { { channelLoopStep(o as LoopOwner) } }
      13 -> { { actionStep(o as DeferredAction) } }
      14 -> { { tickerStep(o as TickerOwner) } }
      15 -> { { bufferLoopStep(o as SuspendingFlowState, index) } }
      16 -> { { meterPollStep(o as RecordingSession) } }
      else -> { { serviceStep(o as com.bitchat.watch.service.WearMeshForegroundService) } }
    }
    val r = step.startCoroutineUninterceptedOrReturn(this)
    // The step's own result is dropped: the lambda yields Unit, or the suspended marker so that
    // the caller waits for the resume.
    return if (r === COROUTINE_SUSPENDED) r else Unit
  }
}
