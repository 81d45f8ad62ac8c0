// Stands in for Compose runtime's DisposableEffectResult (what onDispose returns).
package unnamed;

public interface DisposableEffectResult {
    void dispose();
}
