/*
 * Holds the observable scroll position and the forward and backward flags for a lazy layout, and
 * forwards the scrolling itself to a ScrollableDelegate built over a DeltaConsumer that points
 * back at this state. scroll first waits for readySignal's deferred to complete, then hands the
 * priority and block to the delegate, keeping them in its frame across the wait. consumeDelta and
 * isInProgress go straight to the delegate, while the canMove queries read the observable flags.
 * SAVER is built from a save and a restore lambda.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendingFlowState(index: Int, offset: Int) : ScrollableState {
  var pendingDelta: Float = 0f
  var node: NodeHandle? = null
  val layoutState: ObservableState
  val backwardState: ObservableState
  val forwardState: ObservableState
  val indexState: ObservableIntState
  val offsetState: ObservableIntState
  var lastKey: Any?
  val rangeState: ObservableState
  var lastIndex: Int
  val active: Boolean
  val updater: StateUpdater
  val indexTracker: IndexTracker
  val itemCache: ItemCache
  val adapter: ObjectAdapter
  val readySignal: ReadySignal
  val counter: LayoutCounter
  val delegate: ScrollableDelegate

  init {
    // Index -1 with offset 50 gives an index state of 0 and an offset state of -1000000.
    val clampedIndex = Math.max(0, index)
    // A negative index marks the offset as unset.
    val clampedOffset = if (index < 0) -1000000 else offset
    layoutState = ObservableState(LayoutSnapshotDefaults.empty, Policies.defaultPolicy)
    backwardState = RuntimeUtils.mutableStateOf(false)
    forwardState = RuntimeUtils.mutableStateOf(false)
    indexState = ObservableIntState(clampedIndex)
    offsetState = ObservableIntState(clampedOffset)
    lastKey = Policies.noKey
    rangeState = ObservableState(IndexRanges.forIndex(clampedIndex), Policies.rangePolicy)
    // Int.MIN_VALUE here and -1 in the tracker both start out matching no real item index.
    lastIndex = Int.MIN_VALUE
    active = true
    val stateUpdater = StateUpdater(1)
    stateUpdater.owner = this
    updater = stateUpdater
    val tracker = IndexTracker()
    tracker.lastIndex = -1
    indexTracker = tracker
    itemCache = ItemCache()
    // The adapter is built with kind 17 and this state as its delegate.
    val objectAdapter = ObjectAdapter(17)
    objectAdapter.delegate = this
    adapter = objectAdapter
    val signal = ReadySignal()
    signal.deferred = CoroutineHelpers.completableDeferred()
    readySignal = signal
    counter = LayoutCounter(0)
    val consumer = DeltaConsumer(5)
    consumer.owner = this
    delegate = ScrollableStates.create(consumer)
  }

  override fun isInProgress(): Boolean = delegate.isInProgress()

  override fun canMoveForward(): Boolean = forwardState.value as Boolean

  override fun canMoveBackward(): Boolean = backwardState.value as Boolean

  override fun scroll(priority: MutationPriority?, block: Action?, continuation: Continuation<Any?>): Any? {
    // A ScrollFrame with its sign bit set is a resume of this call and is reused after clearing
    // the bit.
    val frame = if (continuation is ScrollFrame && (continuation.label and Int.MIN_VALUE) != 0) {
      continuation.label -= Int.MIN_VALUE
      continuation
    } else {
      ScrollFrame(this, continuation)
    }
    var currentPriority = priority
    var currentBlock = block
    val result = frame.result
    val suspended = COROUTINE_SUSPENDED
    val label = frame.label
    val unit = Unit
    if (label == 0) {
      RuntimeUtils.throwOnFailure(result)
      frame.savedPriority = currentPriority
      frame.savedBlock = currentBlock
      frame.label = 1
      // Waits until the ready signal has completed before scrolling.
      val job = readySignal.deferred
      // Completed: a failure rethrows its cause, else the value is unboxed. Still incomplete: a
      // failed start retries the loop; otherwise a cancellable waiter is registered on completion
      // and disposed if cancelled.
      while (true) {
        val state = job.currentState()
        val awaited: Any?
        if (state !is IncompleteState) {
          if (state is FailedState) {
            throw state.cause
          }
          awaited = JobStates.unboxState(state)
        } else {
          if (job.startInternal(state) < 0) {
            continue
          }
          val waiter = CancellableResumable(1, Intercepts.intercepted(frame))
          waiter.parentJob = job
          waiter.initCancellability()
          val handler = AwaitHandler()
          handler.continuation = waiter
          CancelHooks.disposeOnCancel(waiter, RuntimeUtils.invokeOnCompletion(job, true, handler))
          awaited = waiter.getResult()
        }
        // While waiting, the call suspends at label 1; the resume restores the saved priority and
        // block and rethrows any failure.
        if ((if (awaited != COROUTINE_SUSPENDED) unit else awaited) == suspended) {
          return suspended
        }
        break
      }
    } else {
      if (label != 1) {
        // Label 2 is the resume after the delegate's scroll, which finishes with Unit.
        if (label == 2) {
          RuntimeUtils.throwOnFailure(result)
          return unit
        }
        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      currentBlock = frame.savedBlock as Action
      currentPriority = frame.savedPriority as MutationPriority
      RuntimeUtils.throwOnFailure(result)
    }
    // Clears the saved references before delegating, so the frame does not hold them during the
    // delegate's scroll.
    frame.savedPriority = null
    frame.savedBlock = null
    frame.label = 2
    // Any delegate result other than suspension is reported as Unit.
    if (delegate.scroll(currentPriority, currentBlock, frame) != suspended) {
      return unit
    }
    return suspended
  }

  override fun consumeDelta(delta: Float): Float = delegate.consumeDelta(delta)

  /**
   * layoutState must hold a LazyLayoutState, or this cast throws.
   */
  fun layoutSnapshot(): LazyLayoutState = layoutState.value as LazyLayoutState

  companion object {
    @JvmField
    val SAVER: SequentialExecutionVisitor = StateSavers.create(SaveLambda(25), RestoreLambda(8))
  }

  var mode: Any? = null
  var pending: kotlinx.coroutines.Job? = null
}
