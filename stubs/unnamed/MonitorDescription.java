// Stands in for a library description object holding the built config.
package unnamed;

public final class MonitorDescription {
    public Object config;
}
