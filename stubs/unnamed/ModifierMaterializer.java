package unnamed;

/** Stand-in for Compose runtime's materializeModifier: the stand-in's modifiers have no composed parts, so the modifier is its own result. */
public final class ModifierMaterializer {
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }
}
