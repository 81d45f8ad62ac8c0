// Stands in for Compose runtime-saveable's SaveableHolder: the saver and its value.
package unnamed;

public final class SavedValue {
    public ValueReader reader;
    public Object value;
}
