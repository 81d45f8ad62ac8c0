// Stands in for Compose UI's the measure record of a content-size modifier (a type only here).
package unnamed;

public interface MeasureRecord {
}
