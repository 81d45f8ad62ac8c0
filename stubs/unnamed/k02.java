package unnamed;
// Stands in for an unnamed library object with a suspending h(long, ey1).

import kotlin.coroutines.Continuation;

/** Stand-in for an unnamed library object with a suspending h(long, ey1); ContinuationWrapper re-enters it. */
public abstract class k02 {
    public abstract Object h(long value, ey1 state, Continuation continuation);
}
