// Stands in for Compose foundation's OverscrollEffect (type only).
package unnamed;

public interface OverscrollHandler {
}
