package unnamed

import android.media.MediaRecorder
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** One voice-note recording: its recorder, the 32-slot level meter, when it began and how long it has run. */
class RecordingSession(@JvmField var recorder: VoiceRecorder?) {
  @JvmField val levels = MutableStateFlow<Any?>(FloatArray(32))
  @JvmField var startedAt: Long = System.currentTimeMillis()
  @JvmField val elapsed = AtomicLong(0)
  @Volatile @JvmField var stopped = false
  /** The meter's job (StateMachineLambda 16), and the preparer that sends the note, launched on scope. */
  @JvmField var meter: Job? = null
  @JvmField var preparer: VoiceNotePreparer? = null
  @JvmField var scope: CoroutineScope? = null

  /** Ends the recording and its meter; send says whether the note goes out. */
  fun stop(send: Boolean) {
    stopped = true
    meter?.cancel()
    recorder?.mediaRecorder?.let { runCatching { it.stop() }; it.release() }
    preparer?.takeIf { send }?.let { scope?.launch { it.prepare() } }
  }

  companion object {
    /** Records the microphone for the peer into a cache file, as AAC frames in ADTS at 16 kHz mono (the form the
     * live player decodes), the meter polling it on the mesh's scope. */
    @JvmStatic
    fun start(mesh: EncryptionService, peerId: String): RecordingSession {
      val file = File(mesh.context.cacheDir, "voice-${System.currentTimeMillis()}.aac")
      val recorder = MediaRecorder(mesh.context).apply {
        setAudioSource(MediaRecorder.AudioSource.MIC)
        setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        setAudioSamplingRate(16000)
        setAudioChannels(1)
        setOutputFile(file.path)
        prepare()
        start()
      }
      return RecordingSession(VoiceRecorder(recorder)).also {
        it.preparer = VoiceNotePreparer(mesh, peerId, VoiceNote(file))
        it.scope = mesh.scope
        it.meter = Checks.launch(mesh.scope, null, null, StateMachineLambda(it, null, 16), 3)
      }
    }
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
