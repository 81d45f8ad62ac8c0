// Stands in for kotlin.reflect's KProperty as held in the semantics delegate table (type only).
package unnamed;

public interface em0 {
}
