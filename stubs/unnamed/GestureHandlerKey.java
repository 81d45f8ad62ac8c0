package unnamed;
// Stands in for the traversal key under which a gesture handler ancestor is found.
public final class GestureHandlerKey {
    public static final GestureHandlerKey INSTANCE = new GestureHandlerKey();
}
