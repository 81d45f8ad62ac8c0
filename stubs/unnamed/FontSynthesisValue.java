// Stands in for Compose text's FontSynthesis.
package unnamed;

public class FontSynthesisValue {
    public int value;
}
