package unnamed;

/** Stand-in for a Compose value source held in a slot (type only here). */
public interface ValueSource {
}
