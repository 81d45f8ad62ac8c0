package unnamed

import android.media.MediaRecorder
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.MutableStateFlow

/** One voice-note recording: its recorder, the 32-slot level meter, when it began and how long it has run. */
class RecordingSession(@JvmField var recorder: VoiceRecorder?) {
  @JvmField val levels = MutableStateFlow<Any?>(FloatArray(32))
  @JvmField var startedAt: Long = System.currentTimeMillis()
  @JvmField val elapsed = AtomicLong(0)
  @Volatile @JvmField var stopped = false
  @Volatile @JvmField var sent = false

  /** Ends the recording; send says whether the note goes out. */
  fun stop(send: Boolean) {
    stopped = true
    sent = send
    recorder?.mediaRecorder?.let { runCatching { it.stop() }; it.release() }
  }
}

/** The recorder behind a session: a MediaRecorder, or a PCM stream with its last amplitude, and the peak seen. */
class VoiceRecorder(@JvmField val mediaRecorder: MediaRecorder?) {
  @JvmField var stream: AmplitudeStream? = null
  @JvmField val peak: PeakMeter? = PeakMeter()
}

class AmplitudeStream {
  @JvmField val amplitude: AtomicInteger? = AtomicInteger(0)
}

class PeakMeter {
  var peak = 0

  fun update(unused: Any?, amplitude: Int) {
    if (amplitude > peak) peak = amplitude
  }
}
