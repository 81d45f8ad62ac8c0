// Stand-in for Wear Compose's transforming lazy column state parts and Compose foundation's DefaultScrollableState.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

/** ScrollableState: scroll in progress, can scroll either way, scroll (compiled: COROUTINE_SUSPENDED or Unit) and raw delta. */
interface ScrollableState {
  fun isInProgress(): Boolean
  fun canMoveForward(): Boolean
  fun canMoveBackward(): Boolean
  fun scroll(priority: MutationPriority?, block: Action?, continuation: Continuation<Any?>): Any?
  fun consumeDelta(delta: Float): Float
}

/** DefaultScrollableState: one scroll at a time under a MutatorMutex (MutationState), deltas to the consumer. */
class ScrollableDelegate(private val onDelta: DeltaConsumer) {
  private val mutex = MutationState()
  private val scrolling = ObservableState(false)

  fun isInProgress(): Boolean = scrolling.value as Boolean

  fun consumeDelta(delta: Float): Float = onDelta.invoke(delta) as Float

  /** suspend scroll(priority, block) in compiled form; the block is run with its continuation. */
  fun scroll(priority: MutationPriority?, block: Action?, frame: Continuation<Any?>): Any? =
    (suspend { mutate(priority!!, block!!) }).startCoroutineUninterceptedOrReturn(frame)

  private suspend fun mutate(priority: MutationPriority, block: Action) = coroutineScope {
    val request = MutationRequest(priority, coroutineContext[Job]!!)
    mutex.mutate(request)
    try {
      mutex.pending.mutex.withLock {
        scrolling.value = true
        try {
          suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(it) }
        } finally {
          scrolling.value = false
        }
      }
    } finally {
      mutex.current.compareAndSet(request, null)
    }
    Unit
  }
}

object ScrollableStates {
  @JvmStatic
  fun create(consumer: DeltaConsumer): ScrollableDelegate = ScrollableDelegate(consumer)
}

/** TransformingLazyColumnLayoutInfo: item count, visible items, viewport size packed as width << 32 | height. */
class LazyLayoutState(@JvmField val itemCount: Int, @JvmField val items: List<LazyItemInfo>, private val viewportSize: Long) {
  fun getOffset(): Long = viewportSize
}

/** TransformingLazyColumnVisibleItemInfo: index, offset from the viewport top, key and measured height. */
class LazyItemInfo(@JvmField val index: Int, @JvmField val offset: Int, @JvmField val key: Any?, private val height: Int) {
  fun getSize(): Int = height
}

/** The empty measure result a column state starts with. */
object LayoutSnapshotDefaults {
  @JvmField
  val empty = LazyLayoutState(0, emptyList(), 0L)
}

/** The state's mutation policies and its no-key sentinel. */
object Policies {
  @JvmField
  val defaultPolicy: DefaultKey = DefaultKey.DEFAULT
  @JvmField
  val rangePolicy: DefaultKey = DefaultKey.DEFAULT
  @JvmField
  val noKey: Any = Any()
}

/** LazyLayoutNearestRangeState's range: a sliding window of 30 items with 100 extra on each side. */
object IndexRanges {
  fun forIndex(index: Int): IntRange {
    val windowStart = 30 * (index / 30)
    return maxOf(windowStart - 100, 0) until windowStart + 30 + 100
  }
}

/** AwaitFirstLayoutModifier: the first layout completes the deferred a scroll waits for. */
class ReadySignal {
  lateinit var deferred: CompletableDeferred<Any?>
}

object CoroutineHelpers {
  fun completableDeferred(): CompletableDeferred<Any?> = CompletableDeferred()
}

/** Remeasurement: the layout node a state asks to remeasure (nothing here sets it). */
interface NodeHandle

/** The remeasurement modifier (a shrunk object with its owner state). */
class StateUpdater(kind: Int) {
  var owner: Any? = null
}

/** The last prefetched index (-1 for none). */
class IndexTracker {
  var lastIndex: Int = 0
}

/** The pinned item keys (LazyLayoutPinnedItemList): each key once. */
class ItemCache : LinkedHashSet<Any?>()

/** The prefetch state's layout counter (a shrunk holder of its start value). */
class LayoutCounter(count: Int)

/** listSaver(save, restore): the saver's save and restore lambdas in a two-field holder. */
object StateSavers {
  fun create(save: SaveLambda, restore: RestoreLambda): SequentialExecutionVisitor =
    SequentialExecutionVisitor(1).also {
      it.first = save
      it.second = restore
    }
}

/** A shrunk save lambda class (kind 25: the column state's index and offset). */
class SaveLambda(kind: Int)

/** A shrunk restore lambda class (kind 8: a column state from its saved index and offset). */
class RestoreLambda(kind: Int)
