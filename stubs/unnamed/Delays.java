package unnamed;
// Stands in for kotlinx.coroutines' delay.

import kotlin.coroutines.Continuation;

/** Stand-in for kotlinx.coroutines' delay, handing on to it. */
public final class Delays {
    public static Object delay(long millis, Continuation continuation) {
        return kotlinx.coroutines.DelayKt.delay(millis, continuation);
    }
}
