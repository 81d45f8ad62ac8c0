// Stands in for kotlinx.coroutines' thread event loop (BlockingEventLoop), on kotlinx's own EventLoopImplBase.
package unnamed;

public class EventLoop extends kotlinx.coroutines.EventLoopImplBase {
    /** The $default mask bit of incrementUseCount/decrementUseCount (R8 kept the name, not a use). */
    public static final int USE_COUNT_FLAG = 1;
    private final Thread thread;

    public EventLoop(Thread thread) {
        this.thread = thread;
    }

    /** A loop that is shut down is no longer the thread's loop, so the next caller gets a new one. */
    @Override
    public void shutdown() {
        EventLoopHolder.LOCAL.remove();
        super.shutdown();
    }

    @Override
    protected Thread getThread() {
        return thread;
    }
}
