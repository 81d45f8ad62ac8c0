/*
 * Offers three suspend entry points that each hand the stored source and scope to a different task
 * runner, keeping no state between calls beyond the two constructor values.
 */
package unnamed

class SourceCollector(private val source: InputSource, private val scope: GestureTarget) {
    suspend fun collectFirst() { CoroutinesKt.runScoped(SourceTask(source, scope, null, 1)) }
    suspend fun collectSecond() { GestureSupport.awaitGestures(source, ScopeTask(scope, null, 1)) }
    suspend fun collectThird() {
        // Builds a fresh set of callbacks on every call; all except defaultCallback reach scope,
        // either directly or through the handler they forward to.
        val scopeCallback=ScopeCallback(0).apply{target=scope}
        val firstHandler=ScopeHandler(0).apply{target=scope}
        val secondHandler=ScopeHandler(1).apply{target=scope}
        val scopeAction=ScopeAction(9).apply{target=scope}
        val forwardingCallback=ForwardingCallback(3).apply{target=scopeCallback}
        val forwardingHandler=ForwardingHandler(9).apply{target=firstHandler}
        val defaultCallback=DefaultCallback(9)
        GestureSupport.awaitGestures(source, GestureTask(defaultCallback, SharedRef(), null, forwardingCallback, scopeAction, secondHandler, forwardingHandler, null))
    }
}
