// Stands in for Compose runtime's Composer.Empty under the name SettingsEffectLambda reads: Composer.EMPTY.
package unnamed;

public final class ComposerSentinel {
    public static final Object EMPTY = Composer.EMPTY;
}
