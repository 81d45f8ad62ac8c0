package unnamed;

/** Stand-in for the feature type a ProgressableFeature carries (shared with issue 3). */
public interface Feature {
}
