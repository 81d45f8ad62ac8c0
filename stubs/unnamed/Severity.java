package unnamed;
// Stands in for kotlinx.coroutines' EmptyCoroutineContext as the context failing tasks are reported under.

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** Stand-in for kotlinx.coroutines' EmptyCoroutineContext as the context failing tasks are reported under. */
public final class Severity {
    public static final CoroutineContext DEFAULT = EmptyCoroutineContext.INSTANCE;
}
