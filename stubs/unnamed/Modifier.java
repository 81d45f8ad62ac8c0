package unnamed;

/** Stand-in for Compose's Modifier (type). */
public interface Modifier {
}
