// Stands in for Compose text's BaselineShift.
package unnamed;

public class BaselineShiftValue {
    public float multiplier;

    public BaselineShiftValue(float multiplier) {
        this.multiplier = multiplier;
    }

    public BaselineShiftValue() {
    }
}
