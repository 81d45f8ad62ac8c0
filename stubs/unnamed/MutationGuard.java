package unnamed;

/** Stand-in for kotlinx.coroutines' Mutex(), handing on to it. */
public final class MutationGuard {
    public final kotlinx.coroutines.sync.Mutex mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);
}
