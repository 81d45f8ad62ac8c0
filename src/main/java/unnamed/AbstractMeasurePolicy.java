/*
 * Abstract subclass of BasePolicy that adds no members of its own.
 */
package unnamed;

public abstract class AbstractMeasurePolicy extends BasePolicy {
}
