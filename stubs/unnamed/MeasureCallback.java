// Stands in for Compose UI's a content-size modifier's callback (a type only here).
package unnamed;

public interface MeasureCallback {
}
