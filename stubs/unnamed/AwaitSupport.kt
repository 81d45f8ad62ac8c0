// Stand-in for kotlinx.coroutines' JobSupport await internals (job state, AwaitContinuation, ResumeAwaitOnCompletion), on its public API.
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/** The state of a job still running. */
object IncompleteState

/** The state of a job that failed or was cancelled. */
class FailedState(@JvmField val cause: Throwable)

/** A deferred's state: IncompleteState, FailedState, or its value. */
@OptIn(ExperimentalCoroutinesApi::class)
fun Deferred<*>.currentState(): Any? {
  if (!isCompleted) return IncompleteState
  val cause = getCompletionExceptionOrNull()
  return if (cause != null) FailedState(cause) else getCompleted()
}

/** Starts a lazy job: 1 when this call started it, 0 when it had started already. */
fun Job.startInternal(state: Any?): Int = if (start()) 1 else 0

object JobStates {
  /** Values are kept unboxed here, so a completed state is the value itself. */
  fun unboxState(state: Any?): Any? = state
}

object Intercepts {
  fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()
}

/**
 * AwaitContinuation: resumed once, with the awaited job's outcome or with the waiting coroutine's
 * cancellation; getResult gives the outcome at once when it came first, or COROUTINE_SUSPENDED.
 */
class CancellableResumable(resumeMode: Int, private val delegate: Continuation<Any?>) : Continuation<Any?> {
  @JvmField var parentJob: Job? = null
  private val outcome = AtomicReference<Any?>(UNDECIDED)
  private var parentHandle: DisposableHandle? = null
  private var cancelHandle: DisposableHandle? = null

  override val context: CoroutineContext get() = delegate.context

  /** The waiting coroutine's cancellation resumes this with its cause. */
  @OptIn(InternalCoroutinesApi::class)
  fun initCancellability() {
    parentHandle = context[Job]?.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause ->
      if (cause != null) resumeWith(Result.failure(cause))
    }
  }

  fun disposeOnCancel(handle: DisposableHandle) {
    cancelHandle = handle
    if ((outcome.get() as? Result<*>)?.isFailure == true) handle.dispose()
  }

  fun getResult(): Any? {
    if (outcome.compareAndSet(UNDECIDED, SUSPENDED)) return COROUTINE_SUSPENDED
    @Suppress("UNCHECKED_CAST")
    return (outcome.get() as Result<Any?>).getOrThrow()
  }

  override fun resumeWith(result: Result<Any?>) {
    while (true) {
      val current = outcome.get()
      if (current !== UNDECIDED && current !== SUSPENDED) return
      if (!outcome.compareAndSet(current, result)) continue
      parentHandle?.dispose()
      if (result.isFailure) cancelHandle?.dispose()
      if (current === SUSPENDED) delegate.resumeWith(result)
      return
    }
  }

  private companion object {
    val UNDECIDED = Any()
    val SUSPENDED = Any()
  }
}

/** ResumeAwaitOnCompletion: resumes the waiter with the completed job's value or failure. */
class AwaitHandler : (Throwable?) -> Unit {
  @JvmField var continuation: CancellableResumable? = null

  override fun invoke(cause: Throwable?) {
    val waiter = continuation!!
    val state = (waiter.parentJob as Deferred<*>).currentState()
    waiter.resumeWith(if (state is FailedState) Result.failure(state.cause) else Result.success(JobStates.unboxState(state)))
  }
}

object CancelHooks {
  fun disposeOnCancel(waiter: CancellableResumable, handle: DisposableHandle) = waiter.disposeOnCancel(handle)
}
