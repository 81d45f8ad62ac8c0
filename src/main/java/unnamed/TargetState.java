package unnamed;

/** A target of the settings page's AnimatedContent (SettingsEffectLambda reads nothing from it). */
public interface TargetState {
}
