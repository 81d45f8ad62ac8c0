package unnamed;

/** Stand-in for kotlinx.coroutines' scheduler defaults (CORE_POOL_SIZE, MAX_POOL_SIZE, IDLE_WORKER_KEEP_ALIVE_NS, name). */
public final class SchedulerConfig {
    public static final int corePoolSize = Math.max(2, CpuInfo.CPU_COUNT);
    public static final int maxPoolSize = (1 << 21) - 2;
    public static final long keepAliveNanos = java.util.concurrent.TimeUnit.SECONDS.toNanos(60);
    public static final String schedulerName = "DefaultDispatcher";
}
