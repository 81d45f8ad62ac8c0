package unnamed;

/** Stand-in for kotlinx.coroutines' SchedulerCoroutineDispatcher base: a dispatcher that can be closed. */
public abstract class Singleton extends kotlinx.coroutines.CoroutineDispatcher implements java.io.Closeable {
    @Override
    public abstract void close();
}
