// Stands in for Compose UI's MeasurePolicy as the Box and Row layouts make it: its kind and parameters (no measuring here).
package unnamed;

public class MeasurePolicyValue {
    public String kind;
    public Object first;
    public Object second;

    public MeasurePolicyValue(String kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MeasurePolicyValue && kind.equals(((MeasurePolicyValue) o).kind) && Checks.areEqual(first, ((MeasurePolicyValue) o).first) && Checks.areEqual(second, ((MeasurePolicyValue) o).second);
    }

    @Override
    public int hashCode() {
        return kind.hashCode();
    }

    @Override
    public String toString() {
        return kind + "(" + first + ", " + second + ")";
    }
}
