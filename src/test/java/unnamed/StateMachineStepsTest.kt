/*
 * Runs single StateMachineLambda steps under Robolectric, the final constructor number picking the
 * step: 5 updates a magnifier, 0 waits out a long press and 15 resets a buffer's position. It also
 * tests meterPollStep on a recording session. CountingMagnifier shadows Magnifier.update to count
 * calls.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(android.widget.Magnifier::class)
class CountingMagnifier {
  @Implementation
  fun update() { updates++ }

  /**
   * The count is never reset, so the assertion relies on only this test's magnifier calls.
   */
  companion object { @JvmStatic var updates = 0 }
}

@RunWith(RobolectricTestRunner::class)
class StateMachineStepsTest {
  @Test
  @Config(shadows = [CountingMagnifier::class])
  fun magnifierStepUpdatesOnceAFrameAfterEachSignal() = runBlocking {
    // An unlimited channel, so send never suspends the test.
    val provider = DefaultValueProvider(0).apply { updates = kotlinx.coroutines.channels.Channel(kotlinx.coroutines.channels.Channel.UNLIMITED) }
    val job = Checks.launch(this, null, null, StateMachineLambda(provider, null, 5), 3)
    provider.updates.send(Unit)
    kotlinx.coroutines.delay(50)
    // With no magnifier set, the signal is taken but nothing is updated.
    assertEquals(0, CountingMagnifier.updates)
    provider.magnifier = MagnifierHolder(android.widget.Magnifier.Builder(android.view.View(RuntimeEnvironment.getApplication())).build())
    provider.updates.send(Unit)
    provider.updates.send(Unit)
    kotlinx.coroutines.delay(100)
    job.cancel()
    // Two signals after the magnifier exists give two updates within the 100 ms wait.
    assertEquals(2, CountingMagnifier.updates)
  }

  @Test
  fun longPressStepInvokesTheHandlerAfterTheTimeout() = runBlocking {
    var longClicks = 0
    val node = KeyBindingNode(null, null, true, false, "Button", null) { Unit }.apply { onLongClick = Producer { longClicks++ } }
    val started = System.currentTimeMillis()
    // join waits for the step to finish, including its timeout.
    Checks.launch(this, null, null, StateMachineLambda(node, null, 0), 3).join()
    assertEquals(1, longClicks)
    assertTrue(System.currentTimeMillis() - started >= android.view.ViewConfiguration.getLongPressTimeout())
  }

  @Test
  fun meterPollStepSlidesLevelsAndStopsAt10s() = runBlocking {
    val session = RecordingSession(VoiceRecorder(null).apply { stream = AmplitudeStream().apply { amplitude!!.set(100) } })
    session.levels.value = FloatArray(32) { it.toFloat() }
    // Started 10 s ago, so this poll also stops the session.
    session.startedAt = System.currentTimeMillis() - 10_000
    meterPollStep(session)
    val levels = session.levels.value as FloatArray
    assertEquals(32, levels.size)
    assertEquals(1f, levels[0])
    // Levels slide left by one: old index 1 (value 1) is now first. The new last level is
    // ln(101)/ln(32769), about 0.444, from an amplitude of 100.
    assertEquals((Math.log(101.0) / Math.log(32769.0)).toFloat(), levels[31], 1e-6f)
    assertTrue(session.stopped)
    assertEquals(100, session.recorder!!.peak!!.peak)
  }

  @Test
  fun bufferLoopStepResetsToTheIndex() = runBlocking {
    val state = SuspendingFlowState(0, 5)
    // Index 70 moves the state there with offset 0, clears lastIndex and recalculates the range,
    // which becomes 0 until 190 (index 5 gave 0 until 130).
    StateMachineLambda(state, null, 15).apply { index = 70 }.invoke(this, kotlin.coroutines.Continuation(coroutineContext) {})
    assertEquals(70, state.indexState.get())
    assertEquals(0, state.offsetState.get())
    assertEquals(Int.MIN_VALUE, state.lastIndex)
    assertEquals(0 until 190, state.rangeState.value)
  }
}
