package unnamed;

/** Stand-in for CoroutineContext.Key (type). */
public class Key {
}
