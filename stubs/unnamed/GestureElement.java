// Stands in for Compose UI's pointer-input element.
package unnamed;

public final class GestureElement implements Modifier {
    public GestureHandler handler;
}
