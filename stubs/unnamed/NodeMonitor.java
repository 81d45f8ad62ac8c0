// Stands in for the registry-owning monitor DispatchTask case 17 describes (type only).
package unnamed;

public interface NodeMonitor {
}
