// Stands in for small Compose lambdas: the not-composed test and the identity content key.
package unnamed;

public final class ComposerKeys {
    /** { it !is ComposedModifier } */
    public static final Action IS_NOT_COMPOSED = e -> !(e instanceof ComposedModifier);
    /** AnimatedContent's default contentKey { it }. */
    public static final Action CONTENT_KEY = s -> s;
    /** Crossfade's default contentKey { it }. */
    public static final Action CROSSFADE_KEY = CONTENT_KEY;
}
