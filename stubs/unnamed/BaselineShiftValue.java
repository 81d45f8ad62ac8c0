// Stands in for Compose text's BaselineShift.
package unnamed;

public class BaselineShiftValue {
    public float multiplier;
}
