package unnamed;

/** NetworkMetrics' companion: hands out the one NetworkMetrics of the process, made on first use. */
public final class NetworkMetricsHolder {
    public NetworkMetricsHolder(int kind) {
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
