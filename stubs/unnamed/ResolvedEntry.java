// Stands in for a library entry type that a safe cast picks out (type only).
package unnamed;

public class ResolvedEntry {
}
