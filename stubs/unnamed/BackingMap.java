package unnamed;

/** Stand-in for kotlinx.collections.immutable's persistent map builder that a mutable entry belongs to. */
public interface BackingMap {
}
