/*
 * Bridges a collector into a transform suspend function. create captures the incoming
 * CoroutineScope; invokeSuspend wraps the upstream FlowCollector in a ContextCollector bound to
 * that scope's coroutine context and passes it to the transform. Both kinds follow the identical
 * path, and the kind value is only carried into copies. The coroutine finishes with Unit either
 * directly or after the transform resumes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlinx.coroutines.flow.FlowCollector

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class MappingCollector(
    val transform: BiCallback,
    val upstream: FlowCollector<Any?>,
    continuation: Continuation<*>?,
    val kind: Int
) : SuspendLambda(2, continuation as Continuation<Any?>?), BiCallback {
    /**
     * Holds the scope passed to create. invokeSuspend reads it through this.value because its
     * parameter of the same name is the resume result.
     */
    var value: Any? = null
    var state: Int = 0

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope, continuation as Continuation<*>) as MappingCollector).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val address = this.upstream
        return when (kind) {
            // Any kind other than 0 becomes 1 in the copy; the transform and the upstream
            // collector are passed along as they are.
            0 -> MappingCollector(transform, address, continuation, 0).also { it.value = value }
            else -> MappingCollector(transform, address, continuation, 1).also { it.value = value }
        }
    }

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                if (state != 0) {
                    return if (state == 1) {
                        value.getOrThrow()
                        Unit
                    } else {
                        SuspendErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
                value.getOrThrow()
                val address = this.upstream
                // The cast requires the value given to create to be a CoroutineScope; anything
                // else throws here.
                val flow = ContextCollector(address, (this.value as CoroutineScope).coroutineContext)
                // Set before the transform is called, so a resume rethrows any failure or returns
                // Unit instead of calling the transform again.
                this.state = 1
                if (this.transform.invoke(flow, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            else -> {
                if (state != 0) {
                    return if (state == 1) {
                        value.getOrThrow()
                        Unit
                    } else {
                        SuspendErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
                value.getOrThrow()
                val address = this.upstream
                val flow = ContextCollector(address, (this.value as CoroutineScope).coroutineContext)
                this.state = 1
                if (this.transform.invoke(flow, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
        }
        return Unit
    }
}
