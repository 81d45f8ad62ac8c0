package unnamed;
// Stands in for an unnamed library object with a suspending call(long, CallState).

import kotlin.coroutines.Continuation;

/** Stand-in for an unnamed library object with a suspending call(long, CallState); ContinuationWrapper re-enters it. */
public abstract class SuspendingCall {
    public abstract Object call(long value, CallState state, Continuation continuation);
}
