/*
 * Tests SuspendingFlowState: its starting index, offset and range, consumeDelta gated by its
 * forward and backward flags, and scroll. A scroll waits on readySignal and then runs a block
 * under a mutation priority. HeldBlock keeps the block's continuation and returns
 * COROUTINE_SUSPENDED, so a test decides when a scroll ends.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SuspendingFlowStateTest {
  /** A scroll block that records whether the scroll was in progress and stays suspended until resumed. */
  class HeldBlock(private val state: SuspendingFlowState) : Action {
    /**
     * Stays null until the block runs, which is how the tests show that a block never ran.
     */
    var held: Continuation<Any?>? = null
    var sawInProgress = false

    @Suppress("UNCHECKED_CAST")
    override fun invoke(cont: Any?): Any? {
      // Read inside the block, so it shows the scroll counted as in progress while the block ran.
      sawInProgress = state.isInProgress()
      held = cont as Continuation<Any?>
      return COROUTINE_SUSPENDED
    }
  }

  private fun CoroutineScope.scroll(state: SuspendingFlowState, priority: MutationPriority, block: Action) =
    launch(start = CoroutineStart.UNDISPATCHED) {
      suspendCoroutineUninterceptedOrReturn<Any?> { state.scroll(priority, block, it) }
    }

  @Test
  fun indexAndOffsetAreObservableAndANegativeIndexStartsAtZeroWithTheOffsetUnset() {
    val state = SuspendingFlowState(5, 20)
    assertEquals(5, state.indexState.get())
    assertEquals(20, state.offsetState.get())
    assertEquals(0 until 130, state.rangeState.value)
    // A negative index starts at 0; the offset reads -1000000, and the layout snapshot has no
    // items.
    val unset = SuspendingFlowState(-3, 50)
    assertEquals(0, unset.indexState.get())
    assertEquals(-1000000, unset.offsetState.get())
    assertEquals(0, unset.layoutSnapshot().itemCount)
  }

  @Test
  fun deltasAreConsumedOnlyTheWayTheColumnCanMove() {
    val state = SuspendingFlowState(0, 0)
    // With neither direction allowed, ±0.25 returns 0 and nothing is pending.
    assertEquals(0f, state.consumeDelta(0.25f), 0f)
    assertEquals(0f, state.consumeDelta(-0.25f), 0f)
    assertEquals(0f, state.pendingDelta, 0f)
    state.forwardState.value = true
    assertTrue(state.canMoveForward())
    // Forward allowed: 0.25 is consumed and stored as -0.25 pending, while -0.25 is refused until
    // backward is allowed.
    assertEquals(0.25f, state.consumeDelta(0.25f), 0f)
    assertEquals(-0.25f, state.pendingDelta, 0f)
    assertEquals(0f, state.consumeDelta(-0.25f), 0f)
    state.backwardState.value = true
    // Consuming -0.25 brings pending back to 0.
    assertEquals(-0.25f, state.consumeDelta(-0.25f), 0f)
    assertEquals(0f, state.pendingDelta, 0f)
    // With no layout pass to use it, a delta over half a pixel is handed back.
    assertEquals(0f, state.consumeDelta(3f), 0f)
    assertEquals(0f, state.pendingDelta, 0f)
  }

  @Test
  fun scrollWaitsForTheFirstLayoutThenRunsTheBlockInItsScrollable() = runBlocking {
    val state = SuspendingFlowState(0, 0)
    val block = HeldBlock(state)
    val job = scroll(state, MutationPriority.UserInput, block)
    yield()
    // Before the first layout the block has not run.
    assertNull(block.held)
    // Completing the ready signal lets the waiting scroll go on to its block.
    state.readySignal.deferred.complete(Unit)
    yield()
    assertTrue(block.sawInProgress)
    assertTrue(state.isInProgress())
    // A lower priority scroll is refused while this one runs.
    val refused = scroll(state, MutationPriority.Default, HeldBlock(state))
    // The Default-priority scroll is cancelled at once, and the UserInput one keeps running.
    assertTrue(refused.isCancelled)
    assertTrue(state.isInProgress())
    // Resuming the held block ends the scroll normally and clears the in-progress flag.
    block.held!!.resumeWith(Result.success(Unit))
    job.join()
    assertFalse(job.isCancelled)
    assertFalse(state.isInProgress())
    // Once laid out, a scroll runs at once.
    val next = HeldBlock(state)
    scroll(state, MutationPriority.Default, next)
    assertTrue(next.sawInProgress)
    // Resumed with a CancellationException so this scroll ends and does not stay suspended.
    next.held!!.resumeWith(Result.failure(CancellationException("stop")))
  }

  @Test
  fun aScrollCancelledBeforeTheFirstLayoutNeverRunsItsBlock() = runBlocking {
    val state = SuspendingFlowState(0, 0)
    val block = HeldBlock(state)
    val job = scroll(state, MutationPriority.Default, block)
    // Cancelled while waiting for layout, so completing the signal later neither runs the block
    // nor leaves a scroll in progress.
    job.cancel()
    job.join()
    state.readySignal.deferred.complete(Unit)
    yield()
    assertNull(block.held)
    assertFalse(state.isInProgress())
  }
}
