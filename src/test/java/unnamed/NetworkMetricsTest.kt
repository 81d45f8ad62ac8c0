/*
 * Tests NetworkMetrics: static window counters that trim old timestamps from per-key queues, and
 * the totals and telemetry updated on each received or sent packet. It also covers the event flow
 * that only runs while stats are on, the opt-in event log and the status list capped at 100.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.ConcurrentLinkedQueue

class NetworkMetricsTest {
    /**
     * Builds an insertion-ordered map from each key to a queue of timestamps, which is the shape
     * the counters take.
     */
    private fun queues(vararg e: Pair<String, List<Long>>) =
        LinkedHashMap<Any?, Any?>().apply { e.forEach { put(it.first, ConcurrentLinkedQueue(it.second)) } }

    /**
     * Sender bytes 01 02 and recipient 03, with the given route between them.
     */
    private fun packet(route: List<ByteArray>?) = ProtocolPacket(1, 2, byteArrayOf(1, 2), byteArrayOf(3), 0L,
        ByteArray(0), null, 5, route)

    @Test
    fun windowCountsTrimOldTimesAndKeepInclusiveBounds() {
        // At time 1,000,000, countActive counts only 999,800 for a and drops 50,000 from its
        // queue. 998,500 stays queued but is not counted. b loses its only entry and its key.
        val active = queues("a" to listOf(50_000L, 999_800L, 998_500L), "b" to listOf(10_000L))
        assertEquals(mapOf("a" to 1), NetworkMetrics.countActive(1_000_000, active))
        assertEquals(setOf("a"), active.keys)
        assertEquals(listOf(999_800L, 998_500L), (active["a"] as ConcurrentLinkedQueue<*>).toList())
        // At 100,000 the minute starts at 40,000, inclusive. a counts 99,500 and 95,000 but not
        // 39,000, and b counts 40,000. c counts nothing and is left out of the result, yet all
        // three keys stay.
        val minute = queues("a" to listOf(99_500L, 39_000L, 95_000L), "b" to listOf(40_000L), "c" to listOf(10L))
        assertEquals(mapOf("a" to 2, "b" to 1), NetworkMetrics.countLastMinute(100_000, minute))
        assertEquals(3, minute.size)
    }

    @Test
    fun receivedPacketCountsTotalsAndWithStatsOnTheWindowsAndEvents() = runBlocking {
        val m = NetworkMetrics()
        val events = mutableListOf<Any?>()
        // An undispatched start subscribes the collector before the first packet, so no event is
        // missed.
        val job = launch(start = CoroutineStart.UNDISPATCHED) { m.updates.collect { events.add(it) } }
        m.onPacketReceived(packet(null), "p1", "s1", null)
        assertEquals(mapOf("p1" to 1L), m.receivedTotalsByPeerState.value)
        assertEquals(mapOf("s1" to 1L), m.receivedTotalsBySourceState.value)
        var t = m.telemetry.value as TelemetrySnapshot
        assertEquals(listOf(1L, 1L, 0L, 0L), listOf(t.total, t.receivedTotal, t.sentTotal, t.receivedLastSecond.toLong()))
        // With stats off, a received packet updates the totals but emits no events and leaves the
        // window counts at 0.
        assertTrue(events.isEmpty())

        m.statsEnabled.value = true
        // With stats on, this second packet counts once in each window and raises the total to 2.
        m.onPacketReceived(packet(listOf(byteArrayOf(0x0a), byteArrayOf(0x0b))), "p1", null, null)
        t = m.telemetry.value as TelemetrySnapshot
        assertEquals(listOf(2, 1, 1, 1, 1), listOf(t.total.toInt(), t.receivedLastSecond, t.receivedLast10Seconds,
            t.receivedLastMinute, t.receivedInWindow))
        assertEquals(mapOf("p1" to 2), m.activeReceivedByPeer.value)
        // Times older than 15 minutes leave the window.
        m.receivedTimes.add(0L)
        m.sentTimes.add(0L)
        // refreshStats recomputes the snapshot, so the received window keeps only the one recent
        // packet and the sent window is empty.
        m.refreshStats()
        t = m.telemetry.value as TelemetrySnapshot
        assertEquals(listOf(1, 0), listOf(t.receivedInWindow, t.sentInWindow))
        // yield lets the collector take a packet event for p1, then a route event whose path is
        // sender, both hops and recipient in hex.
        yield()
        assertEquals(2, events.size)
        assertEquals("p1", (events[0] as PacketEvent).peer)
        assertEquals(listOf("0102", "0a", "0b", "03"), (events[1] as RouteEvent).path)
        job.cancel()
    }

    @Test
    fun sentPacketFallsBackToTheSecondTargetAndAddsToSentTotal() {
        val m = NetworkMetrics()
        // When the second argument is null the fourth counts as the target. A null channel is
        // totalled under a null key.
        m.onPacketSent("m", null, "#c", "x", 1, null)
        m.onPacketSent("m", "y", null, "x", 1, null)
        assertEquals(mapOf("#c" to 1L, null to 1L), m.sentTotalsByChannelState.value)
        assertEquals(mapOf("x" to 1L, "y" to 1L), m.sentTotalsByTargetState.value)
        val t = m.telemetry.value as TelemetrySnapshot
        assertEquals(listOf(2L, 0L, 2L), listOf(t.total, t.receivedTotal, t.sentTotal))
    }

    @Test
    fun eventLogIsOffByDefaultAndOnceOnKeepsDescribedEntries() {
        val m = NetworkMetrics()
        // Nothing is kept while the log is off.
        m.logConnection("p1", "alice", "connected", "BLE")
        assertEquals(emptyList<Any>(), m.eventLog.value)
        m.eventLogEnabled.source.value = true
        m.logConnection("p1", "alice", "connected", "BLE")
        m.onPacketSent("m", "p2", null, null, 1, "ok")
        // After 200 more entries the log holds exactly 200, starting at e0, so nothing logged
        // before them remains.
        repeat(200) { m.logEvent(EventLogEntry("e$it")) }
        val log = m.eventLog.value as List<*>
        assertEquals(200, log.size)
        assertEquals("e0", (log[0] as EventLogEntry).text)
        m.eventLog.value = emptyList<Any>()
        // A connection entry reads as state, name, peer id in parentheses, then the transport.
        m.logConnection("p1", "alice", "connected", "BLE")
        assertEquals("connected: alice (p1) via BLE", ((m.eventLog.value as List<*>).last() as EventLogEntry).text)
    }

    @Test
    fun statusListReplacesThePeersEntryAndKeepsTheNewestHundred() {
        val m = NetworkMetrics()
        val a1 = PeerStatus("a", "A", -50, null)
        val b = PeerStatus("b", "B", -60, null)
        val a2 = PeerStatus("a", "A", -40, null)
        // Updating a's status drops its old entry and appends the new one after b.
        m.updateStatus(a1); m.updateStatus(b); m.updateStatus(a2)
        assertEquals(listOf(b, a2), m.statusLog.value)
        // 2 entries plus 101 new ones make 103, and keeping the newest 100 drops b, a2 and p0, so
        // p1 comes first.
        repeat(101) { m.updateStatus(PeerStatus(null, "p$it", 0, null)) }
        val list = m.statusLog.value as List<*>
        assertEquals(100, list.size)
        assertEquals("p1", (list[0] as PeerStatus).peerId)
    }
}
