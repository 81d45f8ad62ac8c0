/*
 * A Feature implementation that holds no state and adds no behavior.
 */
package unnamed;

final public class EmptyHolder implements Feature {
}
