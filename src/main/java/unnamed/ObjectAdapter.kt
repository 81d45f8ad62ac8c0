/*
 * Wraps a single untyped delegate whose expected type depends on which method is called; each
 * method casts delegate to the one type it needs, so calling a method that does not match the
 * stored delegate throws ClassCastException. The kind field fixes which branch collect and
 * getChild take: collect runs a BiCallback delegate against a context-checked collector for kind 5
 * and forwards a StateStream otherwise. The other methods record authenticated peers in a
 * preferences store, log profile-installer results, turn pointer samples into change frames while
 * updating the delegate's per-pointer history, run a block under snapshot read observation, and
 * forward animation-vector queries. runAndWatch is the only method here that replaces delegate
 * after construction.
 */
package unnamed

import android.graphics.Region
import android.util.Log
import android.view.View
import android.widget.Magnifier
import androidx.profileinstaller.ProfileInstallReceiver
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.FlowCollector

class ObjectAdapter : Keyed, Sized, Contract {
  /**
   * Fixed at construction: 13 and 12 come from the density and View constructors; collect tests
   * for 5 and getChild for 19 and 20.
   */
  val kind: Int
  /**
   * A public JVM field, so other code may assign it directly, as SuspendingFlowState does right
   * after using the kind-only constructor.
   */
  @JvmField var delegate: Any? = null

  constructor(density: Density) {
    this.kind = 13
    val friction = FlingDefaults.friction
    val config = FlingConfig()
    config.friction = friction
    val scale = density.density()
    // The coefficient is density × 386.0878 × 160 × 0.84; for a density of 2 that is about
    // 103780.4.
    config.physicalCoefficient = scale * 386.0878f * 160.0f * 0.84f
    this.delegate = config
  }

  constructor(kind: Int, delegate: Any?) {
    this.kind = kind
    this.delegate = delegate
  }

  /**
   * delegate stays null until someone assigns it.
   */
  constructor(kind: Int) {
    this.kind = kind
  }

  /**
   * The same view fills both slots of the holder.
   */
  constructor(view: View) {
    this.kind = 12
    val holder = SequentialExecutionVisitor(8)
    holder.first = view
    holder.second = view
    this.delegate = holder
  }

  /**
   * Serves only to fail when the delegate is not a VectorSpec; otherwise the answer is always
   * false.
   */
  override fun isSupported(): Boolean {
    delegate as VectorSpec
    return false
  }

  override fun collect(collector: FlowCollector<Any?>?, continuation: Resumable?): Any? {
    val kind = this.kind
    var value: Any? = null
    val unit = Unit
    when (kind) {
      5 -> {
        // A CollectFrame arriving with its sign bit set is a resume of this call: the bit is
        // cleared and the frame reused. Anything else is wrapped in a new frame.
        val frame = if (continuation is CollectFrame && (continuation.label and Int.MIN_VALUE) != 0) {
          continuation.label -= Int.MIN_VALUE
          continuation
        } else {
          CollectFrame(this, continuation)
        }
        val result = frame.result
        val suspended = COROUTINE_SUSPENDED
        val label = frame.label
        val checked: AnnounceContinuation
        if (label != 0) {
          if (label != 1) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return value
          }
          // On resume, the collector saved before suspension is released even when the result is a
          // failure, because the catch releases it before rethrowing.
          checked = frame.savedCollector as AnnounceContinuation
          try {
            ResultUtils.throwOnFailure(result)
          } catch (e: Throwable) {
            checked.release()
            throw e
          }
        } else {
          ResultUtils.throwOnFailure(result)
          val context = frame.context
          val safeCollector = CheckedCollector(NoOpResumable.instance, EmptyCoroutineContext)
          safeCollector.downstream = collector
          safeCollector.collectContext = context
          // Counts the elements of the collecting context by folding from 0 with an
          // ElementCounter, and stores the count on the checked collector.
          safeCollector.contextSize = (context.fold(0, ElementCounter(9)) as Number).toInt()
          val outcome: Any?
          try {
            frame.savedCollector = safeCollector
            frame.label = 1
            // The frame is saved and labelled before the call, so a suspension resumes into the
            // label-1 branch. A synchronous throw releases the collector and rethrows.
            val invoked = (delegate as BiCallback).invoke(safeCollector, frame)
            outcome = if (invoked != suspended) unit else invoked
          } catch (e: Throwable) {
            safeCollector.release()
            throw e
          }
          // When the callback suspended, release is deferred to the label-1 resume; otherwise it
          // happens right below, once per path.
          if (outcome == suspended) {
            return suspended
          }
          checked = safeCollector
        }
        checked.release()
        value = unit
        return value
      }
      else -> {
        val frame = if (continuation is ForwardFrame && (continuation.label and Int.MIN_VALUE) != 0) {
          continuation.label -= Int.MIN_VALUE
          continuation
        } else {
          ForwardFrame(this, continuation)
        }
        val result = frame.result
        val suspended = COROUTINE_SUSPENDED
        val label = frame.label
        if (label != 0) {
          if (label == 1) {
            ResultUtils.throwOnFailure(result)
            value = unit
          } else {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
          }
        } else {
          ResultUtils.throwOnFailure(result)
          // Any kind other than 5 treats the delegate as a StateStream and forwards each value
          // through a ForwardingSink to the caller's collector. The result is always reported as
          // suspended, and a resume at label 1 returns Unit after rethrowing any failure.
          val stream = delegate as StateStream
          val sink = ForwardingSink(1)
          sink.target = collector
          frame.label = 1
          stream.collect(sink, frame)
          value = suspended
        }
        return value
      }
    }
  }

  /**
   * Kind 19 indexes an array of leaves, and an index out of range throws. Kind 20 returns its
   * single leaf and ignores index. Every other kind returns the delegate itself, also ignoring
   * index.
   */
  fun getChild(index: Int): ChildNode = when (kind) {
    19 -> (delegate as Array<LeafNode>)[index]
    20 -> delegate as LeafNode
    else -> delegate as ChildNode
  }

  fun getPackedSize(): Long {
    val e = delegate as Magnifier
    // Width fills the high 32 bits and height the low 32: width 300 and height 100 give
    // 0x0000012C00000064.
    return (e.width.toLong() shl 32) or (e.height.toLong() and 0xffffffffL)
  }

  /**
   * Writes nothing and returns false unless the device id passes isValid and the fingerprint is
   * exactly 32 bytes. Otherwise it returns whether the commit succeeded, and peerTx.onCommitted
   * runs only on success.
   */
  fun saveAuthenticatedPeer(
    deviceId: String,
    keys: PeerAddress,
    peerTx: PeerKey,
  ): Boolean {
    val registry = delegate as CapabilityPinStore
    if (CapabilityPinStore.isValid(deviceId) && keys.fingerprint.size == 32) {
      val normalizedDeviceId: String = deviceId.lowercase(Locale.ROOT)
      // Holding the store's shared lock across read, edit and commit keeps two saves that use this
      // lock from overwriting each other's set.
      val commit = synchronized(CapabilityPinStore.lock) {
        val store = registry.preferences
        val emptySet = emptySet<String>()
        val stringSet = store.getStringSet("authenticated_peer_states_v1", emptySet)
        // Edits a mutable copy of the stored set, or a new empty set when none is stored, and
        // writes it back whole.
        val states: MutableSet<String> = if (stringSet != null) {
          CollectionUtils.toMutableSet(stringSet)
        } else {
          LinkedHashSet()
        }
        // Drops any earlier state stored for this peer.
        val iterator = states.iterator()
        while (iterator.hasNext()) {
          val entry = iterator.next()
          // Matching on the id followed by a colon keeps device "ab" from removing the entry of
          // device "abc".
          if (entry.startsWith("$normalizedDeviceId:", false)) {
            iterator.remove()
          }
        }
        // The entry is id, flags in unsigned hex, then the fingerprint in hex; flags 0x101 for
        // device "abc" give "abc:101:" followed by the fingerprint.
        states.add(
          "$normalizedDeviceId:${java.lang.Long.toUnsignedString(keys.type.flags, 16)}:" +
            HexUtils.toHex(keys.fingerprint)
        )
        val editor = registry.preferences.edit() as PreferencesEditor
        editor.putStringSet("authenticated_peer_states_v1", states)
        // Only a flags value with bit 0x100 set also adds the device to the pin set.
        if ((keys.type.flags and 0x100L) == 256L) {
          val pinned = registry.preferences.getStringSet("private_media_capability_pins_v1", emptySet)
          val pins: LinkedHashSet<String>
          if (pinned != null) {
            pins = LinkedHashSet()
            // Existing pins are lowercased while copied, so pins that differ only in case collapse
            // into one entry.
            for (pin in pinned) {
              pins.add(pin.lowercase(Locale.ROOT))
            }
          } else {
            pins = LinkedHashSet()
          }
          pins.add(normalizedDeviceId)
          editor.putStringSet("private_media_capability_pins_v1", pins)
        }
        val committed = editor.commit()
        if (committed) {
          peerTx.onCommitted()
        }
        committed
      }
      return commit
    }
    return false
  }

  override fun logCompressed() {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
  }

  /**
   * Codes 9 and any unlisted code map to an empty name. Codes 6, 7 and 8 are logged as errors with
   * data cast to Throwable, so data must be a Throwable or null for them. The code is then
   * recorded on the receiver in every case.
   */
  override fun onResult(resultCode: Int, data: Any?) {
    val result = when (resultCode) {
      1 -> "RESULT_INSTALL_SUCCESS"
      2 -> "RESULT_ALREADY_INSTALLED"
      3 -> "RESULT_UNSUPPORTED_ART_VERSION"
      4 -> "RESULT_NOT_WRITABLE"
      5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
      6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
      7 -> "RESULT_IO_EXCEPTION"
      8 -> "RESULT_PARSE_EXCEPTION"
      10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
      11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
      else -> ""
    }
    if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
      Log.d("ProfileInstaller", result)
    } else {
      Log.e("ProfileInstaller", result, data as Throwable?)
    }
    (delegate as ProfileInstallReceiver).setResultCode(resultCode)
  }

  /**
   * For each sample, the previous state comes from the delegate map keyed by pointer id. With no
   * prior state, the previous position and uptime equal the current ones and previous-down is
   * false; a prior state's position goes through b.convertPosition first.
   */
  fun buildFrames(f: SequentialExecutionVisitor, b: RootModuleNode): Frame {
    val previous = delegate as LongSparseArray
    val samples = f.first as ArrayList<*>
    val size = samples.size
    val changes = LongSparseArray(size)
    val count = samples.size
    for (i in 0 until count) {
      val sample = samples[i] as PointerSample
      val id = sample.id
      val uptime = sample.uptime
      // The search covers only the first size keys; a negative index means the id is absent, and a
      // deleted-marker value counts as absent too.
      val index = ArraySearch.binarySearch(previous.keys, previous.size, id)
      var found: Any? = null
      if (index >= 0) {
        found = previous.values[index]
        if (found === CoreUtils.deletedMarker) {
          found = null
        }
      }
      val prior = found as PreviousPointerState?
      val previousUptime: Long
      val previousPosition: Long
      val previousDown: Boolean
      if (prior == null) {
        previousPosition = sample.position
        previousUptime = uptime
        previousDown = false
      } else {
        previousUptime = prior.uptime
        previousDown = prior.down
        previousPosition = b.convertPosition(prior.position)
      }
      val sampleId = sample.id
      changes.put(
        sampleId,
        PointerChange(
          sampleId, sample.uptime, sample.position, sample.down, sample.pressure,
          previousUptime, previousPosition, previousDown, sample.type, sample.history,
          sample.deltaValue, sample.scale, sample.startPosition, sample.endPosition,
        ),
      )
      val down = sample.down
      // A pressed pointer stores its raw position for the next frame; a released pointer's history
      // is dropped, so its next sample starts fresh.
      if (down) {
        val rawPosition = sample.rawPosition
        val state = PreviousPointerState()
        state.uptime = uptime
        state.position = rawPosition
        state.down = down
        previous.put(id, state)
      } else {
        previous.remove(id)
      }
    }
    val frame = Frame(15)
    frame.changes = changes
    frame.source = f
    return frame
  }

  fun runAndWatch(pm1: ReceiverChannel, pb: Producer): Any? {
    // A disposed manager leaves delegate null, and the call fails here.
    if (delegate as SnapshotObserverManager? == null) {
      Preconditions.fail("Called runAndWatch on a manager that has been disposed of")
    }
    val current = delegate as SnapshotObserverManager
    // A single-channel manager is promoted only when it already serves a different channel than
    // pm1.
    if (current is SingleChannelManager) {
      val channel = current.channel
      // Switches to a manager that can watch more than one channel.
      if (channel != null && channel != pm1) {
        val manager = MultiChannelManager(2)
        manager.map = RuntimeUtils.newScopeMap()
        manager.list = ArrayList<Any?>()
        manager.pending = ObjectSet()
        manager.pendingKeys = KeyMap()
        val observer = ApplyObserver(10)
        observer.manager = manager
        // After advancing the registry, the new apply observer is appended under the registry
        // lock, and the handle stored as disposer can later remove it.
        SnapshotRegistry.advance()
        synchronized(SnapshotRegistry.lock) {
          SnapshotRegistry.observers = CollectionUtils.plus(SnapshotRegistry.observers, observer)
        }
        val handle = ObserverHandle(5)
        handle.observer = observer
        manager.disposer = handle
        val single = current.channel
        if (single == null) {
          Preconditions.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
        }
        // Carries over every value the old manager tracked, either its single value or each
        // occupied slot of extraValues.
        val extra = current.extraValues
        if (extra == null) {
          val value = current.value
          manager.track(single, value)
        } else {
          val elements = extra.elements
          val metadata = extra.metadata
          val lastIndex = metadata.size - 2
          if (lastIndex >= 0) {
            var group = 0
            while (true) {
              var word = metadata[group]
              // Each metadata word describes 8 slots, one byte per slot. A word is skipped only
              // when every byte has its top bit set and its lowest bit clear; inside a scanned
              // word, a byte below 128 marks a slot whose element is tracked.
              if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Groups before lastIndex scan 8 slots. The group at lastIndex scans 7, and the
                // loop stops after it because slots is not 8.
                val slots = 8 - ((group - lastIndex).inv() ushr 31)
                for (slot in 0 until slots) {
                  if ((0xffL and word) < 128L) {
                    manager.track(single, elements[(group shl 3) + slot])
                  }
                  word = word shr 8
                }
                if (slots != 8) {
                  break
                }
              }
              if (group == lastIndex) {
                break
              }
              group++
            }
          }
        }
        // The old manager is disposed only after the new one has finished copying, and delegate is
        // swapped last.
        manager.end()
        current.dispose()
        this.delegate = manager
      }
    }
    val manager = delegate as SnapshotObserverManager
    val observer = manager.observerFor(pm1)
    // The nested snapshot reports reads to the manager's observer for pm1. Its entry is undone in
    // the inner finally and the snapshot disposed in the outer, so manager.end is reached only
    // when pb returns normally.
    val snapshot = SnapshotRegistry.currentSnapshot().takeNestedSnapshot(observer)
    manager.begin(pm1)
    val result = try {
      val previous = snapshot.enter()
      try {
        pb.invoke()
      } finally {
        Snapshot.restore(previous)
      }
    } finally {
      snapshot.dispose()
    }
    manager.end()
    return result
  }

  override fun valueAt(time: Long, initial: AnimationVector, target: AnimationVector, velocity: AnimationVector): AnimationVector =
    (delegate as VectorSpec).valueAt(time, initial, target, velocity)

  /**
   * Copies the bounds in left, top, right, bottom order.
   */
  fun setRegion(pj: IntBounds) {
    (delegate as Region).set(pj.left, pj.top, pj.right, pj.bottom)
  }

  override fun velocityAt(time: Long, initial: AnimationVector, target: AnimationVector, velocity: AnimationVector): AnimationVector =
    (delegate as VectorSpec).velocityAt(time, initial, target, velocity)

  override fun endVelocity(initial: AnimationVector, target: AnimationVector, velocity: AnimationVector): AnimationVector =
    (delegate as VectorSpec).endVelocity(initial, target, velocity)

  override fun durationNanos(initial: AnimationVector, target: AnimationVector, velocity: AnimationVector): Long =
    (delegate as VectorSpec).durationNanos(initial, target, velocity)

  // Keyed and Sized declare these; nothing asks an adapter for them (R8 leaves such members throwing).
  override fun getKey(): Key = throw UnsupportedOperationException()

  override fun size(): Int = throw UnsupportedOperationException()
}
