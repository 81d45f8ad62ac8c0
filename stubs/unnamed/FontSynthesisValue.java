// Stands in for Compose text's FontSynthesis.
package unnamed;

public class FontSynthesisValue {
    public int value;

    public FontSynthesisValue(int value) {
        this.value = value;
    }

    public FontSynthesisValue() {
    }
}
