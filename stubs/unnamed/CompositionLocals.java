// Stands in for Compose's composition-local read (CompositionLocalAccessorScope.currentValue).
package unnamed;

public final class CompositionLocals {
    public static Object current(ComposeScope scope, Object local) {
        return scope.currentValue(local);
    }

    public static final CompositionLocal LAYOUT_DIRECTION = new CompositionLocal("LocalLayoutDirection", null);
    public static final CompositionLocal DENSITY = new CompositionLocal("LocalDensity", null);
}
