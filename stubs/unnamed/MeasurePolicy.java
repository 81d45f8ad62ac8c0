package unnamed;

/** Stand-in for Compose UI's MeasurePolicy of a Row or Column (also met as kq, jo1): what it arranges and aligns by. */
public class MeasurePolicy extends BasePolicy {
    public final String kind;
    public final Arrangement arrangement;
    public final Alignment alignment;

    public MeasurePolicy(String kind, Arrangement arrangement, Alignment alignment) {
        this.kind = kind;
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MeasurePolicy && ((MeasurePolicy) o).kind.equals(kind) && ((MeasurePolicy) o).arrangement == arrangement
                && ((MeasurePolicy) o).alignment == alignment;
    }

    @Override
    public int hashCode() {
        return kind.hashCode();
    }

    @Override
    public String toString() {
        return kind + "(" + arrangement + ", " + alignment + ")";
    }
}
