// Stands in for Compose animation's Easing (a type here).
package unnamed;

public interface Easing {
}
