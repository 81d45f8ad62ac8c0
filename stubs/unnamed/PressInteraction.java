// Stands in for Compose foundation's press interaction held per key (type only).
package unnamed;

public final class PressInteraction {
}
