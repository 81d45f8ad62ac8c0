/*
 * Starts a run from a SyncState toward the source's target and reports how it ended, as a
 * one-argument suspend lambda with two stages. The first stage stores the converted input as the
 * current velocity and publishes the target and the running flag. It then snapshots the current
 * state into a new AnimationState and passes it, with a FlowTracker and a SyncCallback wired to
 * both, to SyncRunner.run. If that call suspends, the second stage restores both objects from
 * fields. Either way the result pairs the final state with BoundReached or Finished, and
 * state.finish() runs on success and on cancellation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class BoundedSearchCoroutine(
    val state: SyncState,
    val input: Any?,
    val source: SyncSource,
    val delayMillis: Long,
    continuation: Continuation<*>?
) : SuspendLambda(1, continuation as Continuation<Any?>?), Action {
    /**
     * endState and tracker are stored before the stage becomes 1, because locals are lost when
     * invokeSuspend returns on suspension; stage 1 reads both back with !!.
     */
    var endState: AnimationState? = null
    var tracker: FlowTracker? = null
    /**
     * 0 means not yet started and 1 means resumed after SyncRunner.run; any other value fails as a
     * resume before invoke.
     */
    var stage = 0

    /**
     * Each call builds a fresh instance bound to the given continuation and starts it at stage 0
     * with a Unit result.
     */
    override fun invoke(value: Any?): Any? =
        BoundedSearchCoroutine(state, input, source, delayMillis, value as Continuation<*>?)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val finalState: AnimationState
        val boundTracker: FlowTracker
        when (stage) {
            0 -> {
                value.getOrThrow()
                try {
                    val keyRange = state.current
                    val vector = state.converter.toVector.invoke(this.input) as AnimationVector
                    keyRange.velocity = vector
                    val target = this.source.target
                    state.targetHolder.setValue(target)
                    state.runningFlag.setValue(true)
                    val rangeSnapshot = state.current
                    val currentValue = rangeSnapshot.valueState.getValue()
                    val keys = Vectors.copy(rangeSnapshot.velocity)
                    val frameTime = rangeSnapshot.lastFrameTimeNanos
                    val running = rangeSnapshot.isRunning
                    val newState = AnimationState(rangeSnapshot.owner, currentValue, keys, frameTime, Long.MIN_VALUE, running)
                    val newTracker = FlowTracker()
                    val delay = this.delayMillis
                    val channelFlow = SyncCallback(0)
                    channelFlow.owner = state
                    channelFlow.animation = newState
                    channelFlow.tracker = newTracker
                    this.endState = newState
                    this.tracker = newTracker
                    // The stage is advanced before the call, so a later resume lands in branch 1
                    // instead of rerunning the setup.
                    this.stage = 1
                    if (SyncRunner.run(newState, this.source, delay, channelFlow, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    finalState = newState
                    boundTracker = newTracker
                } catch (e: CancellationException) {
                    // Only CancellationException is caught, so finish runs before the cancellation
                    // propagates; stage 1 and the result step repeat the same pattern.
                    state.finish()
                    throw e
                }
            }
            1 -> {
                val savedTracker = tracker!!
                val savedState = endState!!
                try {
                    value.getOrThrow()
                } catch (e: CancellationException) {
                    state.finish()
                    throw e
                }
                finalState = savedState
                boundTracker = savedTracker
            }
            else -> {
                SuspendErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return try {
            val finalResult: TrackerResult = if (boundTracker.flag) TrackerResult.BoundReached else TrackerResult.Finished
            state.finish()
            val holder = ResultHolder(4)
            holder.first = finalState
            holder.second = finalResult
            holder
        } catch (e2: CancellationException) {
            state.finish()
            throw e2
        }
    }
}
