/*
 * Exercises ObjectAdapter, which is built from a kind number and one wrapped object and whose
 * methods act through that object. The tests cover saving authenticated peers into a
 * CapabilityPinStore, deriving a fling configuration from a density, collecting a flow, building
 * pointer frames, tracking snapshot reads, and forwarding to a magnifier, a region, an animation
 * spec and a profile-install receiver. Several tests reuse one adapter across calls because its
 * results depend on earlier calls: the stored peer states, the array of previous pointer states,
 * and the delegate that runAndWatch replaces.
 */
package unnamed

import android.view.ViewConfiguration
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.FlowCollector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ObjectAdapterTest {
  /**
   * A continuation with an empty context whose resumeWith does nothing; collect needs something to
   * resume, and the test checks collect's direct return value instead.
   */
  private val done = object : Resumable {
    override val context: CoroutineContext = EmptyCoroutineContext
    override fun resumeWith(result: Result<Any?>) {}
  }

  /**
   * Each call opens preferences named "pins" with a MasterKey and wraps them; the assertions read
   * the raw string sets back through store.preferences.
   */
  private fun store(): CapabilityPinStore =
    CapabilityPinStore(Preferences.create(RuntimeEnvironment.getApplication(), "pins", MasterKey.Builder().build()))

  @Test
  fun saveAuthenticatedPeerStoresOneStatePerPeerAndPinsCapablePeers() {
    val store = store()
    val adapter = ObjectAdapter(0, store)
    // A 64-character upper-case id. The second save passes its lower-case form, and only one state
    // survives, under the lower-case id: ids that differ only by case count as one peer, and the
    // later save replaces the earlier one.
    val id = "AB".repeat(32)
    var commits = 0
    val cb = PeerKey { commits++ }
    assertTrue(adapter.saveAuthenticatedPeer(id, PeerAddress(KeyType(0x100), ByteArray(32)), cb))
    assertTrue(adapter.saveAuthenticatedPeer(id.lowercase(), PeerAddress(KeyType(1), ByteArray(32) { 1 }), cb))
    val id2 = "cd".repeat(32)
    // States are stored as the id, the key type in hex and the key bytes in hex, joined by colons:
    // key type 0x101 with 32 zero bytes becomes ":101:" followed by 64 zeros.
    assertTrue(adapter.saveAuthenticatedPeer(id2, PeerAddress(KeyType(0x101), ByteArray(32)), cb))
    assertEquals(
      setOf("${id.lowercase()}:1:" + "01".repeat(32), "$id2:101:" + "00".repeat(32)),
      store.preferences.getStringSet("authenticated_peer_states_v1", null),
    )
    assertEquals(setOf(id.lowercase(), id2), store.preferences.getStringSet("private_media_capability_pins_v1", null))
    // The callback runs once for each of the three accepted saves.
    assertEquals(3, commits)
    // A short key or a malformed id writes nothing.
    assertFalse(adapter.saveAuthenticatedPeer("ef".repeat(32), PeerAddress(KeyType(1), ByteArray(31)), cb))
    assertFalse(adapter.saveAuthenticatedPeer("xyz", PeerAddress(KeyType(1), ByteArray(32)), cb))
    // The count stays at two, so neither refused save added an entry or ran the callback.
    assertEquals(2, store.preferences.getStringSet("authenticated_peer_states_v1", null)!!.size)
    assertEquals(3, commits)
  }

  @Test
  fun flingConfigScalesDecelerationByDensity() {
    // A constructor taking only a density selects a FlingConfig delegate. Friction comes from the
    // platform's scroll friction, and physicalCoefficient is checked against a fixed figure for
    // density 2 within 0.1.
    val config = ObjectAdapter(Density { 2f }).delegate as FlingConfig
    assertEquals(ViewConfiguration.getScrollFriction(), config.friction, 0f)
    assertEquals(103780.4f, config.physicalCoefficient, 0.1f)
  }

  @Test
  @Suppress("UNCHECKED_CAST")
  fun collectRunsTheBlockIntoTheCollectorOrForwardsAStream() {
    val got = ArrayList<Any?>()
    val collector = FlowCollector<Any?> { got.add(it) }
    // body emits 1 then 2. The cast lets the BiCallback call the suspend body as a plain function
    // of the collector and the continuation it is handed.
    val body: suspend (FlowCollector<Any?>) -> Unit = { it.emit(1); it.emit(2) }
    val block = BiCallback { c, k -> (body as (Any?, Any?) -> Any?)(c, k) }
    // Kind 5 runs the block straight into the collector. No emission suspends, so collect returns
    // Unit and both values arrive in order.
    assertSame(Unit, ObjectAdapter(5, block).collect(collector, done))
    assertEquals(listOf<Any?>(1, 2), got)
    // Other kinds hand each value through a forwarding sink and report suspension.
    val upstream: suspend (FlowCollector<Any?>) -> Unit = { it.emit(7) }
    val stream = StateStream { sink, k -> (upstream as (Any?, Any?) -> Any?)(sink, k) }
    // Kind 3 returns COROUTINE_SUSPENDED, yet upstream's 7 has already reached the collector
    // through the sink, as the next check shows.
    assertSame(COROUTINE_SUSPENDED, ObjectAdapter(3, stream).collect(collector, done))
    assertEquals(listOf<Any?>(1, 2, 7), got)
  }

  @Test
  fun buildFramesPairsEachPointerWithItsPreviousStateWhileDown() {
    // The LongSparseArray holds each pointer's last state keyed by pointer id. The same adapter is
    // reused, so each buildFrames call sees what the previous one stored.
    val adapter = ObjectAdapter(0, LongSparseArray(4))
    // Builds an event with one sample for pointer 1, whose position and raw position are equal.
    fun event(uptime: Long, position: Long, down: Boolean) = SequentialExecutionVisitor(0).apply {
      first = arrayListOf(PointerSample().also { it.id = 1; it.uptime = uptime; it.position = position; it.rawPosition = position; it.down = down })
    }
    // Local conversion adds 1000, which shows whether a stored previous position was converted.
    val toLocal = RootModuleNode { it + 1000 }
    val first = adapter.buildFrames(event(10, 5, true), toLocal).changes.values[0] as PointerChange
    // First press with nothing stored: the previous values repeat the current uptime 10 and
    // position 5, with previousDown false.
    assertEquals(listOf<Any>(10L, 5L, false), listOf(first.previousUptime, first.previousPosition, first.previousDown))
    val second = adapter.buildFrames(event(20, 7, false), toLocal).changes.values[0] as PointerChange
    // The second frame reads what the first stored: uptime 10, down true, and position 1005, which
    // is 5 after the +1000 conversion.
    assertEquals(listOf<Any>(10L, 1005L, true), listOf(second.previousUptime, second.previousPosition, second.previousDown))
    // Released: the next press starts fresh.
    val third = adapter.buildFrames(event(30, 9, true), toLocal).changes.values[0] as PointerChange
    // The third frame shows its own 30 and 9 rather than the released frame's 20 and 1007.
    assertEquals(listOf<Any>(30L, 9L, false), listOf(third.previousUptime, third.previousPosition, third.previousDown))
  }

  @Test
  fun runAndWatchPromotesToSeveralReadersAndRefusesWhenDisposed() {
    val a = ReceiverChannel {}
    var bChanged = 0
    val b = ReceiverChannel { bChanged++ }
    // A single-channel manager watching channel a, holding value "x" and extra values "x" and "y".
    val single = SingleChannelManager().apply { channel = a; value = "x"; extraValues = ObjectSet().apply { add("x"); add("y") } }
    val adapter = ObjectAdapter(0, single)
    // Watching a second channel b promotes the delegate to a MultiChannelManager. It keeps a's
    // values and records reads made inside the block under b.
    val result = adapter.runAndWatch(b) {
      // Reports a read of "z" through the current snapshot's read observer, as a state read inside
      // the block would.
      SnapshotRegistry.currentSnapshot().readObserver().invoke("z")
      "done"
    }
    assertEquals("done", result)
    val multi = adapter.delegate as MultiChannelManager
    assertTrue(multi.map[a]!!.contains("x"))
    assertTrue(multi.map[a]!!.contains("y"))
    assertTrue(multi.map[b]!!.contains("z"))
    // The promoted manager registers an apply observer globally. Applying a change set containing
    // "z" notifies b once, since b recorded a read of "z".
    val observer = multi.disposer.observer as ApplyObserver
    assertTrue(SnapshotRegistry.observers.contains(observer))
    observer.invoke(setOf("z"), null)
    assertEquals(1, bChanged)
    multi.dispose()
    assertFalse(SnapshotRegistry.observers.contains(observer))
    // With the delegate cleared, runAndWatch throws instead of building a new manager.
    adapter.delegate = null
    assertEquals("Called runAndWatch on a manager that has been disposed of",
      runCatching { adapter.runAndWatch(a) { 0 } }.exceptionOrNull()!!.message)
  }
  @Test
  fun magnifierRegionAndAnimationKindsDelegate() {
    val view = android.view.View(RuntimeEnvironment.getApplication())
    val magnifier = android.widget.Magnifier.Builder(view).setSize(100, 50).build()
    // The packed size holds width in the upper 32 bits and height in the lower: 100 is 0x64 and 50
    // is 0x32.
    assertEquals(0x0000006400000032L, ObjectAdapter(0, magnifier).getPackedSize())
    val region = android.graphics.Region()
    ObjectAdapter(0, region).setRegion(IntBounds().apply { left = 1; top = 2; right = 30; bottom = 40 })
    // The bounds reach the region as a Rect with the same left, top, right and bottom.
    assertEquals(android.graphics.Rect(1, 2, 30, 40), region.bounds)
    val v = AnimationVector(1f)
    val spec = object : VectorSpec {
      override fun valueAt(t: Long, i: AnimationVector, g: AnimationVector, vel: AnimationVector) = AnimationVector(t.toFloat())
      override fun velocityAt(t: Long, i: AnimationVector, g: AnimationVector, vel: AnimationVector) = vel
      override fun endVelocity(i: AnimationVector, g: AnimationVector, vel: AnimationVector) = g
      override fun durationNanos(i: AnimationVector, g: AnimationVector, vel: AnimationVector) = 42L
    }
    val adapter = ObjectAdapter(0, spec)
    // The adapter's valueAt, velocityAt and durationNanos forward to the spec. The spec returns
    // time 5 as the value, its velocity argument as the velocity, and 42 as the duration.
    assertEquals(5f, adapter.valueAt(5, v, v, v).values[0], 0f)
    assertSame(v, adapter.velocityAt(5, v, v, v))
    assertEquals(42L, adapter.durationNanos(v, v, v))
    assertFalse(adapter.isSupported())
  }

  @Test
  fun profileInstallerDiagnosticsSetTheResultCodeInAnOrderedBroadcast() {
    val app = RuntimeEnvironment.getApplication()
    val receiver = object : androidx.profileinstaller.ProfileInstallReceiver() {
      override fun onReceive(context: android.content.Context, intent: android.content.Intent) {
        // Inside a real ProfileInstallReceiver, the adapter passes the intent's code and an
        // IOException to onResult. onResult sets the broadcast result code and logs under the
        // ProfileInstaller tag.
        ObjectAdapter(0, this).onResult(intent.getIntExtra("code", 0), java.io.IOException("io"))
      }
    }
    app.registerReceiver(receiver, android.content.IntentFilter("diag"), android.content.Context.RECEIVER_NOT_EXPORTED)
    val codes = ArrayList<Int>()
    val last = object : android.content.BroadcastReceiver() {
      override fun onReceive(context: android.content.Context, intent: android.content.Intent) { codes.add(resultCode) }
    }
    for (code in intArrayOf(1, 7)) {
      // An ordered broadcast with last as the final receiver and an initial code of 0, so last
      // sees only the code set by the diagnostic receiver.
      app.sendOrderedBroadcast(android.content.Intent("diag").putExtra("code", code), null, last, null, 0, null, null)
      // Idling the main looper delivers each broadcast to both receivers before the next is sent,
      // which keeps the codes in order.
      org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }
    assertEquals(listOf(1, 7), codes)
    val logs = org.robolectric.shadows.ShadowLog.getLogsForTag("ProfileInstaller")
    // Code 1 is logged as install success; code 7 is logged as an IO exception carrying the thrown
    // exception.
    assertEquals("RESULT_INSTALL_SUCCESS", logs[0].msg)
    assertEquals(listOf<Any?>("RESULT_IO_EXCEPTION", "io"), listOf(logs[1].msg, logs[1].throwable!!.message))
  }
}
