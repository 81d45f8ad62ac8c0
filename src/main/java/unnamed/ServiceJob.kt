@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The watch service's coroutines, picked by kind: 4 announces the service's current nickname over its
 * bridge; the bridge parts' own background jobs (registry 27, fragmenter 16, peer store 1, deliveries
 * 4 on a tracker, bridge 21) have no body in this code and end at once.
 */
class ServiceJob(val owner: Any?, completion: Continuation<Any?>?, val kind: Int) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        @Suppress("UNCHECKED_CAST") (ServiceJob(owner, completion as Continuation<Any?>, kind) as Continuation<Unit>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as ServiceJob).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if (kind == 4 && owner is EncryptionService) {
            owner.services.updateDisplayName(owner.nickname)
        }
        return Unit
    }
}
