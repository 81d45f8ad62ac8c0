package unnamed;

/**
 * Implementations turn a z90 request into a result, which can be any object type.
 */
public interface Resolver {
    Object resolve(z90 request);
}
