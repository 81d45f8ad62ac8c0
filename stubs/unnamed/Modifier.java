package unnamed;

/** Stand-in for Compose UI's Modifier (an element of a node's modifier chain). */
public interface Modifier {
}
