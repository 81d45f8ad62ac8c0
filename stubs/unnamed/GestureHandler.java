// Stands in for Compose UI's a pointer-input handler (a type only here).
package unnamed;

public interface GestureHandler {
}
