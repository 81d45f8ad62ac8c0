// Stands in for the content a Compose slot shows (type only).
package unnamed;

public interface SlotContent extends ValueSource {
}
