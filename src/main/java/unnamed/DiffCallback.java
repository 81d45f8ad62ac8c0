/*
 * Pairs a sameness test on two objects with an attach hook.
 */
package unnamed;

public interface DiffCallback {
    boolean isSame(Object first, Object second);

    void attach(CharSequenceIteratorState state);
}
