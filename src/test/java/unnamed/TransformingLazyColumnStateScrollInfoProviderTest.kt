/*
 * Feeds TransformingLazyColumnStateScrollInfoProvider hand-built layouts through a
 * SuspendingFlowState and reads back its offsets, scrollability and pinned key. Scrollability
 * follows the state's forward and backward flags, and the last item's offset is measured up from
 * the viewport bottom. A running scroll sets rigidFloatColor and keeps the last key out of
 * itemCache.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TransformingLazyColumnStateScrollInfoProviderTest {
  private fun provider(state: SuspendingFlowState) = TransformingLazyColumnStateScrollInfoProvider().also {
    it.state = state
    it.maxAnchorOffset = Float.NaN
  }

  /**
   * Ten items in all, so index 9 is the last; the viewport packs width 400 into the high bits and
   * height 800 into the low.
   */
  private fun layout(vararg items: LazyItemInfo) = LazyLayoutState(10, items.toList(), (400L shl 32) or 800L)

  private fun text(anchor: Float, last: Float, scrollable: Boolean = true, inProgress: Boolean = false) =
    "TransformingLazyColumnStateScrollInfoProvider(isScrollAwayValid=true, isScrollable=$scrollable" +
      ",isScrollInProgress=$inProgress, anchorItemOffset=$anchor, lastItemOffset=$last)"

  @Test
  fun scrollInfoTextTracksTheAnchorAndTheLastItemAndPinsItsKey() {
    val state = SuspendingFlowState(0, 0)
    state.forwardState.value = true
    state.layoutState.value = layout(LazyItemInfo(0, 80, "a", 100), LazyItemInfo(9, 600, "z", 150))
    val info = provider(state)
    assertTrue(info.isScrollable)
    assertFalse(info.rigidFloatColor)
    // The last item ends at 600 + 150 = 750, leaving 800 - 750 = 50 below it.
    assertEquals(text(0f, 50f), info.toString())
    assertEquals("z", info.lastItemKey)
    assertEquals(setOf("z"), state.itemCache)
    // The anchor only grows; a last item past the viewport bottom gives 0.
    state.layoutState.value = layout(LazyItemInfo(0, 40, "a", 100), LazyItemInfo(9, 700, "z", 150))
    // Now it ends at 850, past 800, so its offset is 0.
    assertEquals(text(40f, 0f), info.toString())
    state.layoutState.value = layout(LazyItemInfo(0, 90, "a", 100), LazyItemInfo(8, 600, "y", 150))
    assertEquals(text(0f, 0f), info.toString())
    // Index 8 is not the last item, so no key is reported.
    assertNull(info.lastItemKey)
  }

  @Test
  fun anEmptyOrUnmovableListIsNotScrollableAndHasNoOffsets() {
    val state = SuspendingFlowState(0, 0)
    val info = provider(state)
    assertFalse(info.isScrollable)
    assertEquals(
      "TransformingLazyColumnStateScrollInfoProvider(isScrollAwayValid=false, isScrollable=false" +
        ",isScrollInProgress=false, anchorItemOffset=NaN, lastItemOffset=0.0)",
      info.toString(),
    )
    state.layoutState.value = layout(LazyItemInfo(3, 0, "c", 100))
    assertFalse(info.isScrollable)
    // The backward flag alone makes the list scrollable, whatever the items.
    state.backwardState.value = true
    assertTrue(info.isScrollable)
  }

  @Test
  fun theLastKeyIsNotPinnedWhileAScrollIsInProgress() = runBlocking {
    val state = SuspendingFlowState(0, 0)
    state.backwardState.value = true
    state.layoutState.value = layout(LazyItemInfo(9, 600, "z", 150))
    state.readySignal.deferred.complete(Unit)
    var held: Continuation<Any?>? = null
    @Suppress("UNCHECKED_CAST")
    val block = Action { held = it as Continuation<Any?>; COROUTINE_SUSPENDED }
    val info = provider(state)
    // UNDISPATCHED runs the coroutine here until the block suspends, so the scroll is in progress
    // when launch returns.
    launch(start = CoroutineStart.UNDISPATCHED) {
      suspendCoroutineUninterceptedOrReturn<Any?> { state.scroll(MutationPriority.Default, block, it) }
    }
    assertTrue(info.rigidFloatColor)
    assertEquals(text(Float.NaN, 50f, inProgress = true), info.toString())
    assertTrue(state.itemCache.isEmpty())
    assertEquals("z", info.lastItemKey)
    held!!.resumeWith(Result.success(Unit))
    // Resuming the held continuation lets the scroll finish once yield gives the launched
    // coroutine a turn.
    yield()
    assertFalse(info.rigidFloatColor)
  }
}
