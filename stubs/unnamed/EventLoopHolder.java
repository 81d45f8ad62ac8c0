// Stands in for kotlinx.coroutines' ThreadLocalEventLoop: one event loop per thread.
package unnamed;

public final class EventLoopHolder {
    public static final ThreadLocal<EventLoop> LOCAL = new ThreadLocal<>();

    public static EventLoop getEventLoop() {
        EventLoop loop = LOCAL.get();
        if (loop == null) {
            loop = new EventLoop(Thread.currentThread());
            LOCAL.set(loop);
        }
        return loop;
    }
}
