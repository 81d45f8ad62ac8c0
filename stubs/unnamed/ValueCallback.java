// Stands in for a Kotlin (Any) -> Unit callback.
package unnamed;

public interface ValueCallback {
    void accept(Object value);
}
