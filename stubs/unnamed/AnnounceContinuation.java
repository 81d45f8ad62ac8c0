package unnamed;
// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl.

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (subclassed): the app's bodies write
 * create as (completion, value); kotlinx's start path calls (value, completion), handed on here.
 */
public abstract class AnnounceContinuation extends ContinuationImpl {
    public AnnounceContinuation(Continuation completion) {
        super(completion);
    }

    public AnnounceContinuation(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }

    public Continuation create(Continuation completion, Object value) {
        return super.create(value, completion);
    }

    /** releaseIntercepted(): gives the intercepted continuation back to its dispatcher. */
    public void release() {
        releaseIntercepted();
    }
}
