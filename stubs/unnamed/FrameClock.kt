// Stands in for Compose runtime's MonotonicFrameClock and the frame helpers the step bodies wait on.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay

/** A context element that runs a block at the next frame with the frame time. */
interface FrameClock : CoroutineContext.Element {
  suspend fun <R> onFrame(onFrame: (Long) -> R): R

  override val key: CoroutineContext.Key<*> get() = Key

  companion object Key : CoroutineContext.Key<FrameClock>
}

/** The clock used where the context has none: a frame every 16 ms. */
object DefaultFrameClock : FrameClock {
  override suspend fun <R> onFrame(onFrame: (Long) -> R): R {
    delay(16)
    return onFrame(System.nanoTime())
  }
}

/** A frame callback of a merged library lambda class; it takes the frame time. */
class FrameCallback(kind: Int) : (Long) -> Unit {
  override fun invoke(frameTimeNanos: Long) {}
}

suspend fun awaitFrame(onFrame: (Long) -> Any?) {
  (kotlin.coroutines.coroutineContext[FrameClock] ?: DefaultFrameClock).onFrame(onFrame)
}
