package unnamed;

/** Stand-in for CoroutineContext.Element: an element reporting its key. */
public interface Keyed {
    Key getKey();
}
