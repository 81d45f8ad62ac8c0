// Stands in for Compose UI's ComposedModifier (Modifier.composed): an element made by a composable factory when materialized.
package unnamed;

public class ComposedModifier implements Modifier {
    /** (modifier, composer, changed) -> the modifier it stands for. */
    public kotlin.jvm.functions.Function3 factory;
}
