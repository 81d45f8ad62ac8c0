package unnamed;
// Stands in for the continuation of a forwarding flow's collect.

import kotlin.coroutines.Continuation;

/** Stand-in for the continuation of a forwarding flow's collect: resumes the adapter's collect at its label. */
public final class ForwardFrame extends AnnounceContinuation implements Resumable {
    public final ObjectAdapter owner;
    public int label;
    public Object result;

    public ForwardFrame(ObjectAdapter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
