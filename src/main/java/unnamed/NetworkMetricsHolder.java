package unnamed;

/** NetworkMetrics' companion: hands out the one NetworkMetrics of the process, made on first use. */
public final class NetworkMetricsHolder {
    public final int kind;

    public NetworkMetricsHolder(int kind) {
        this.kind = kind;
    }

    public NetworkMetrics instance() {
        NetworkMetrics metrics = NetworkMetrics.instance;
        if (metrics == null) {
            synchronized (this) {
                metrics = NetworkMetrics.instance;
                if (metrics == null) {
                    metrics = new NetworkMetrics();
                    NetworkMetrics.instance = metrics;
                }
            }
        }
        return metrics;
    }
}
