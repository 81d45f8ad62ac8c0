package unnamed;
// Stands in for kotlinx.coroutines' NoOpContinuation.

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** Stand-in for kotlinx.coroutines' NoOpContinuation: a completion that ignores its result. */
public final class NoOpResumable implements Continuation<Object> {
    public static final NoOpResumable instance = new NoOpResumable();

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
    }
}
