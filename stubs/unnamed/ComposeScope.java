// Stands in for Compose's CompositionLocalAccessorScope: reads the current value of a composition local.
package unnamed;

public interface ComposeScope {
    Object currentValue(Object local);
}
