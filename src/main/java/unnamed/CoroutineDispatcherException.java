/*
 * Exception for a throwable raised by a coroutine dispatcher. Its message names the dispatcher and
 * the coroutine context, and the throwable is kept both as the super cause and in its own field,
 * which getCause returns.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Wraps an exception thrown by a coroutine dispatcher.
 */
public final class CoroutineDispatcherException extends Exception {

    public final Throwable cause;

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    public CoroutineDispatcherException(Throwable cause, CoroutineDispatcher dispatcher, CoroutineContext context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, cause);
        this.cause = cause;
    }
}
