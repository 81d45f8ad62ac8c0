/*
 * Declares a node that holds one StateSource in its public, mutable key field.
 */
package unnamed;

public final class SessionHolder extends BaseNode implements NodeCapability {
    public StateSource key;
}
