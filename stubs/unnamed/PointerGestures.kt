// Stand-in for Compose foundation's pointer-input gestures over a scripted pointer source: awaitEachGesture,
// detectDragGestures' per-gesture body, the text pre-drag detector and their small callback lambdas.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Packs an Offset as Compose does: x's float bits high, y's low. */
fun packOffset(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/** PointerInputScope: every detector (coroutine) reading it sees the scripted events in order, then waits until cancelled. */
class InputSource(private val events: List<PointerChange>) {
    private val read = HashMap<Any?, Int>()
    private val lastPressed = HashMap<Any?, Boolean>()
    @JvmField var touchSlop = 8f

    /** Whether the reading detector's last event had the pointer down. */
    suspend fun pressed(): Boolean = lastPressed[currentCoroutineContext()[Job]] ?: false

    suspend fun awaitPointerEvent(): PointerChange {
        val reader = currentCoroutineContext()[Job]
        val index = read[reader] ?: 0
        if (index == events.size) awaitCancellation()
        read[reader] = index + 1
        lastPressed[reader] = events[index].pressed
        return events[index]
    }

    suspend fun awaitFirstDown(): PointerChange {
        while (true) {
            val change = awaitPointerEvent()
            if (change.pressed) return change
        }
    }
}

/** TextDragObserver: offsets packed as by packOffset. */
interface GestureTarget {
    fun onDown(offset: Long)
    fun onUp()
    fun onStart(offset: Long)
    fun onDrag(delta: Long)
    fun onStop()
    fun onCancel()
}

object GestureSupport {
    /** awaitEachGesture: runs the block per gesture, waiting for all pointers up in between. */
    @JvmStatic
    suspend fun awaitGestures(source: InputSource, block: suspend (InputSource) -> Unit) {
        while (currentCoroutineContext().isActive) {
            block(source)
            while (source.pressed()) source.awaitPointerEvent()
        }
    }
}

object CoroutinesKt {
    /** coroutineScope { }. */
    suspend fun <R> runScoped(block: suspend (CoroutineScope) -> R): R = coroutineScope { block(this) }
}

/** detectDownAndDragGesturesWithObserver's body: the pre-drag and the drag detectors, both started undispatched. */
class SourceTask(private val source: InputSource, private val target: GestureTarget, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(start = CoroutineStart.UNDISPATCHED) { SourceCollector(source, target).collectSecond() }
        scope.launch(start = CoroutineStart.UNDISPATCHED) { SourceCollector(source, target).collectThird() }
    }
}

/** detectPreDragGesturesWithObserver's gesture: down, then up once the pointer lifts. */
class ScopeTask(private val target: GestureTarget, completion: Any?, kind: Int) : suspend (InputSource) -> Unit {
    override suspend fun invoke(source: InputSource) {
        val down = source.awaitFirstDown()
        target.onDown(packOffset(down.x, down.y))
        while (source.awaitPointerEvent().pressed) {
        }
        target.onUp()
    }
}

/** Ref.ObjectRef for the over-slop offset. */
class SharedRef {
    @JvmField var element: Any? = null
}

/** detectDragGestures' gesture: touch slop, then onDragStart, onDrag per move, onDragEnd on up, onDragCancel if cut off. */
class GestureTask(
    private val shouldAwaitTouchSlop: () -> Boolean, private val overSlop: SharedRef, orientation: Any?,
    private val onDragStart: (PointerChange, PointerChange, Long) -> Unit, private val onDrag: (PointerChange, Long) -> Unit,
    private val onDragCancel: () -> Unit, private val onDragEnd: (PointerChange) -> Unit, completion: Any?,
) : suspend (InputSource) -> Unit {
    override suspend fun invoke(source: InputSource) {
        val down = source.awaitFirstDown()
        var last = down
        var start: PointerChange? = null
        while (start == null) {
            val change = source.awaitPointerEvent()
            if (!change.pressed) return
            val dx = change.x - down.x
            val dy = change.y - down.y
            if (!shouldAwaitTouchSlop() || dx * dx + dy * dy > source.touchSlop * source.touchSlop) {
                overSlop.element = packOffset(dx, dy)
                start = change
            }
        }
        onDragStart(down, start, overSlop.element as Long)
        onDrag(start, overSlop.element as Long)
        last = start
        try {
            while (true) {
                val change = source.awaitPointerEvent()
                if (!change.pressed) return onDragEnd(change)
                onDrag(change, packOffset(change.x - last.x, change.y - last.y))
                last = change
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            onDragCancel()
            throw e
        }
    }
}

/** The observer's onStart(offset). */
class ScopeCallback(kind: Int) : (Long) -> Unit {
    lateinit var target: GestureTarget
    override fun invoke(offset: Long) = target.onStart(offset)
}

/** Kind 0: the observer's onStop(); kind 1: its onCancel(). */
class ScopeHandler(val kind: Int) : () -> Unit {
    lateinit var target: GestureTarget
    override fun invoke() = if (kind == 0) target.onStop() else target.onCancel()
}

/** The observer's onDrag(dragAmount). */
class ScopeAction(kind: Int) : (PointerChange, Long) -> Unit {
    lateinit var target: GestureTarget
    override fun invoke(change: PointerChange, delta: Long) = target.onDrag(delta)
}

/** onDragStart(down, slopTrigger, overSlop) handed on as onStart(slopTrigger's position). */
class ForwardingCallback(kind: Int) : (PointerChange, PointerChange, Long) -> Unit {
    lateinit var target: (Long) -> Unit
    override fun invoke(down: PointerChange, slopTrigger: PointerChange, overSlop: Long) = target(packOffset(slopTrigger.x, slopTrigger.y))
}

/** onDragEnd(change) handed on as the target's (). */
class ForwardingHandler(kind: Int) : (PointerChange) -> Unit {
    lateinit var target: () -> Unit
    override fun invoke(change: PointerChange) = target()
}

/** detectDragGestures' default shouldAwaitTouchSlop: always. */
class DefaultCallback(kind: Int) : () -> Boolean {
    override fun invoke() = true
}
