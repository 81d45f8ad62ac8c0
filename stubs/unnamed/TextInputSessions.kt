// Stand-in for Compose UI's AndroidComposeView.textInputSession: notes the session, then runs it until cancelled.
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun SemanticsHost.startInputSession(session: BiCallback): Nothing {
    inputSessions.add(session)
    coroutineScope { suspendCoroutineUninterceptedOrReturn<Any?> { session.invoke(this, it) } }
    throw IllegalStateException("A text input session returned")
}
