package unnamed;

/** A target of an AnimatedContent page such as SettingsEffectLambda (it reads nothing from it): the screen shown. */
public interface TargetState {
}
