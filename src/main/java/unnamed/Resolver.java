package unnamed;

/**
 * Implementations turn a RestartableComposable request into a result, which can be any object type.
 */
public interface Resolver {
    Object resolve(RestartableComposable request);
}
