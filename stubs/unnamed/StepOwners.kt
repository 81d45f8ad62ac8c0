// Stands in for the Compose and library owners whose coroutine bodies StateMachineLambda.kt runs (the receivers of its steps).
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Compose's ViewConfiguration: the long-press timeout. */
class ViewSettings(private val longPressTimeoutMillis: Long) {
  fun timeoutMillis(): Long = longPressTimeoutMillis
}

/** Compose UI's LocalViewConfiguration (Android's long-press timeout by default). */
object LocalValues {
  @JvmField val viewSettings = LocalKey { ViewSettings(android.view.ViewConfiguration.getLongPressTimeout().toLong()) }
}

/** A mutator-style runner: execute runs one request under the owner's exclusive use. */
interface RequestRunner {
  suspend fun execute(request: Any)
}

class RunnerSource(@JvmField val runner: RequestRunner)

/** A holder whose coroutine hands a fresh request through its source's runner. */
class SourceOwner(@JvmField val source: RunnerSource)

class TickerOwner(@JvmField val source: RunnerSource)

class ValueRef

class CircularHolder

/** The request of a merged library class (kind picks whose) with its three references and host. */
class SourceRequest(kind: Int) {
  var first: ValueRef? = null
  var second: ValueRef? = null
  var third: ValueRef? = null
  var host: SourceOwner? = null
}

class ResultRequest(kind: Int) {
  var holder: CircularHolder? = null
  var owner: TickerOwner? = null
}

/** A source of a flow collected for its side effects. */
interface FlowSource {
  val flow: Flow<Any?>
}

object FlowSupport {
  suspend fun collectSource(source: FlowSource, collector: FlowCollector<Any?>?) {
    source.flow.collect { collector?.emit(it) }
  }
}

interface SequenceTask {
  suspend fun start()
}

/** Compose animation's Animatable(Float) as the steps animate it. */
class AnimatedValue

/** Compose animation's spring spec. */
class SpringSpec(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float?)

object AnimationSpecs {
  fun createSpringSpec(dampingRatio: Float = 1f, stiffness: Float = 1500f, visibilityThreshold: Float? = null) =
    SpringSpec(dampingRatio, stiffness, visibilityThreshold)
}

/** A queue whose channel a scoped coroutine drains. */
class QuickQueue(@JvmField val channel: ReceiveChannel<Any?>) {
}

/** The scoped body of a merged suspend lambda class: kind 24 drains the channel until it closes, giving the count. */
class SuspendSource(val channel: ReceiveChannel<Any?>, completion: Continuation<Any?>?, kind: Int) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? {
    var count = 0
    for (element in channel) count++
    return count
  }
}

/** An owner whose loop runs in a scoped coroutine. */
interface LoopOwner {
  suspend fun loop(scope: CoroutineScope)
}

/** The scoped body that runs the owner's loop (kind picks the merged role). */
class FxCall(val owner: LoopOwner, completion: Continuation<Any?>?, kind: Int) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? {
    owner.loop(scope)
    return Unit
  }
}

/** Compose 1.8's PointerInputEventHandler: runs with the pointer-input node as its scope. */
fun interface PointerHandler {
  suspend fun PointerNode.invoke()
}

class PointerNode(@JvmField val handler: PointerHandler)

/** A flow made from a merged wrapper class (kind picks whose; 26 wraps a signal stream). */
class Wrapper(kind: Int) {
  var target: Any? = null
}

object Flows {
  fun create(wrapper: Wrapper): Flow<Any?> = (wrapper.target as SignalStream).flow
}

/** Magnifier holder of the text field's magnifier node. */
class MagnifierHolder(@JvmField val target: Any?)

/** Animatable.animateTo as the stand-in runs it: done at once, the block called once. */
suspend fun animate(value: AnimatedValue, target: Float, spec: SpringSpec, block: ((AnimatedValue) -> Unit)?) {
  block?.invoke(value)
}
