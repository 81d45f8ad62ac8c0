/*
 * A coroutine body started on the service's scope after a favourite toggle; it only checks its
 * result and returns Unit, so it does nothing with service, peerId or favorite. The suppressions
 * let it extend the internal SuspendLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Runs on the service's scope after a favourite toggle for peerId, and ends at once. */
class FavoritesStatusSuspend(val service: EncryptionService, val peerId: String, val favorite: Boolean, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Each run gets a fresh copy with the same captured values.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        @Suppress("UNCHECKED_CAST") (FavoritesStatusSuspend(service, peerId, favorite, completion as Continuation<Any?>) as Continuation<Unit>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as FavoritesStatusSuspend).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return Unit
    }
}
