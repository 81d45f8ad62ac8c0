// Stands in for Compose UI's a pointer-input handler (a type only here).
package unnamed;

public interface GestureHandler {

    /** A press at a packed position on a node below this handler. */
    default void onPress(GestureNode node, long position) {
    }
}
