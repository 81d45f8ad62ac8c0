package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StateMachineStepsTest {
  @Test
  fun meterPollStepSlidesLevelsAndStopsAt10s() = runBlocking {
    val session = RecordingSession(VoiceRecorder(null).apply { stream = AmplitudeStream().apply { amplitude!!.set(100) } })
    session.levels.value = FloatArray(32) { it.toFloat() }
    session.startedAt = System.currentTimeMillis() - 10_000
    meterPollStep(session)
    val levels = session.levels.value as FloatArray
    assertEquals(32, levels.size)
    assertEquals(1f, levels[0])
    assertEquals((Math.log(101.0) / Math.log(32769.0)).toFloat(), levels[31], 1e-6f)
    assertTrue(session.stopped && session.sent)
    assertEquals(100, session.recorder!!.peak!!.peak)
  }

  @Test
  fun bufferLoopStepResetsToTheIndex() = runBlocking {
    val state = SuspendingFlowState(0, 5)
    StateMachineLambda(state, null, 15).apply { index = 70 }.invoke(this, kotlin.coroutines.Continuation(coroutineContext) {})
    assertEquals(70, state.indexState.get())
    assertEquals(0, state.offsetState.get())
    assertEquals(Int.MIN_VALUE, state.lastIndex)
    assertEquals(0 until 190, state.rangeState.value)
  }
}
