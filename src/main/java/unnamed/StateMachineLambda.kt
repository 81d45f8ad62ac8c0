/*
 * Holds top-level suspend step functions, each driving work for the object passed in. Several loop
 * until cancelled: the magnifier step waits for an update signal and then refreshes on the next
 * frame, the scope wait step ticks frames while its scope is active, and the meter poll step
 * samples recording amplitude every 80 ms. Most other steps hand off in a single call to a runner,
 * task or collector.
 */
package unnamed

import android.widget.Magnifier
import com.bitchat.watch.service.WearMeshForegroundService
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Waits for the timeout from the view settings current at node, then fires the long-click callback
 * if one is set; cancellation during the delay skips the callback.
 */
suspend fun keyBindingProducerStep(node: KeyBindingNode) { delay((CoroutineUtils.currentValue(node, LocalValues.viewSettings) as ViewSettings).timeoutMillis()); node.onLongClick?.invoke() }

suspend fun circularBufferStep(sourceOwner: SourceOwner) { sourceOwner.source.runner.execute(SourceRequest(2).apply{first=ValueRef();second=ValueRef();third=ValueRef();host=sourceOwner}) }

suspend fun stateFlowSourceStep(source: FlowSource) { FlowSupport.collectSource(source, null) }

suspend fun sequenceStep(task: SequenceTask) { task.start() }

suspend fun animationStep(holder: ResultHolder) { animate(holder.animatable as AnimatedValue, 0f, AnimationSpecs.createSpringSpec(stiffness = 400f, visibilityThreshold = 0.5f), block = null) }

// Refreshes the platform magnifier on the next frame after every update signal.
suspend fun magnifierStep(provider: DefaultValueProvider) { while(true){ provider.updates?.receive(); if(provider.magnifier!=null){ awaitFrame(BoundedCache(13)); provider.magnifier?.let { (it.target as Magnifier).update() } } } }

/**
 * Each pass awaits one frame from the caller's clock, so the scope's activity is checked only
 * between frames.
 */
suspend fun scopeWaitStep(scope: CoroutineScope) { while(scope.coroutineContext.isActive){ RangeUtils.frameClock(coroutineContext).onFrame(BoundedCache(20)) } }

suspend fun flowCollectStep(queue: QuickQueue): Any? = CoroutinesKt.runScoped(SuspendSource(queue.channel, null, 24))

/**
 * Declared Nothing because this collect never returns normally; the step ends only by cancellation
 * or an exception.
 */
suspend fun powerStateStep(manager: PowerStateManager): Nothing { Signals.powerStream.flow.collect(FrameHolder(3).apply{owner=manager}) }

suspend fun profileStep(controller: PageController){ controller.refresh() }

suspend fun delayedAssignStep(holder: ImeViewHolder) { delay(2000); (holder.state as MutableValue).value = ValueHolder().apply{mode=1} }

suspend fun pointerStep(node: PointerNode) { with(node.handler) { node.invoke() } }

suspend fun channelLoopStep(owner: LoopOwner) { CoroutinesKt.runScoped(FxCall(owner, null, 0)) }
suspend fun actionStep(action: DeferredAction) { action.perform() }
suspend fun tickerStep(ticker: TickerOwner) { ticker.source.runner.execute(ResultRequest(2).apply{holder=CircularHolder();owner=ticker}) }
/**
 * The index is stored first, because the new range is computed around indexState after the resets
 * and the cancel of any pending job.
 */
suspend fun bufferLoopStep(state: SuspendingFlowState, index: Int) { state.indexState.set(index); state.mode=Presets.initial; state.offsetState.set(0); state.lastIndex=Int.MIN_VALUE; state.pending?.cancel(); state.rangeState.value = Ranges.around(state.indexState.get()) }
suspend fun meterPollStep(session: RecordingSession) {
    while (true) {
        // At 80 ms per pass, a 10000 ms session yields at most about 125 samples.
        delay(80)
        var amp = 0
        val recorder = session.recorder
        val levels = session.levels
        // Uses the stream amplitude, falls back to the media recorder's maximum, and otherwise
        // uses 0; any exception also gives 0, so amp 0 maps to norm 0 and amp 32768 to 1.
        try { amp = recorder?.let { it.stream?.amplitude?.get() ?: it.mediaRecorder?.maxAmplitude } ?: 0; recorder?.peak?.update(null, amp) } catch (_: Exception) { amp = 0 }
        // Logarithmic level in 0..1 relative to the 16-bit amplitude range.
        val norm = RangeUtils.clamp((Math.log(1.0 + max(0,amp)) / Math.log(32769.0)).toFloat(), 0f, 1f)
        val prev = levels.value as FloatArray
        // Drops the oldest level and appends norm: elements 1 to 31 plus the new value make 32, so
        // prev must hold at least 32 values.
        val next = prev.copyOfRange(1, 32).let { it.copyOf(it.size + 1).also { p -> p[it.size] = norm } }
        levels.value = next
        val ms = System.currentTimeMillis() - session.startedAt
        session.elapsed.set(ms)
        // Once elapsed time reaches 10000 ms, the session is stopped and the loop exits.
        if (ms >= 10000) { session.stop(true); return }
    }
}
suspend fun serviceStep(service: WearMeshForegroundService) { Flows.create(Wrapper(26).apply{target=Signals.meshStream}).collect(ServiceCollector().apply{this.service=service}) }
