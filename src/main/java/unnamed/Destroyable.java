/*
 * Declares one no-argument destroy method that returns nothing, for implementers to provide.
 */
package unnamed;

public interface Destroyable {
    void destroy();
}
