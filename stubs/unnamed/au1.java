// Stands in for Compose UI's SemanticsPropertyReceiver (renamed au1): a(key, value) sets a property.
package unnamed;

public interface au1 {
    void a(Object key, Object value);
}
