package unnamed;

/** Stand-in for Compose UI's ContentScale. */
public interface ContentScaleSpec {
}
