// Stands in for Compose runtime-saveable's Saver.save(scope, value).
package unnamed;

public interface ValueReader {
    Object read(SavedValue scope, Object value);
}
