package unnamed;

/** A settings toggle: whether the feature it guards is on. */
public interface FeatureToggle {
    boolean isOn();
}
