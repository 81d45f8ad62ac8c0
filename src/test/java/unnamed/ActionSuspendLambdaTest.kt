package unnamed

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ActionSuspendLambdaTest {
    @Test
    fun indexesCollectTheTogglesAndCombineTheLimits() = runBlocking {
        val metrics = NetworkMetrics()
        val handler = CoroutineLogger(0)
        val jobs = (0..3).map { Checks.launch(this, null, null, ActionSuspendLambda(metrics, handler, null, it), 3) }
        repeat(20) { yield() }
        assertEquals(mapOf(0 to true, 1 to true, 2 to true, 3 to Triple(8, 8, 8)), handler.latest)
        metrics.routeToggle.source.value = false
        metrics.widthSetting.source.value = 3
        repeat(20) { yield() }
        assertEquals(false, handler.latest[0])
        assertEquals(Triple(8, 3, 8), handler.latest[3])
        // The collections never finish on their own; cancelling ends them.
        jobs.forEach { it.cancel() }
        jobs.forEach { it.join() }
        assertTrue(jobs.all { it.isCancelled })
    }
}
