package unnamed;

/** Stand-in for the source a listener entry listens to (library internals). */
public interface EventSource {
}
