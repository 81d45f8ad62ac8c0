// Stands in for a library callback bound to its monitor (kind picks the merged role).
package unnamed;

public final class MonitorCallback {
    public NodeMonitor monitor;

    public MonitorCallback(int kind) {
    }
}
