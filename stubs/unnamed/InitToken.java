package unnamed;
// Stands in for a one-off initialisation marker (its kind).
public final class InitToken {
    public final int kind;

    public InitToken(int kind) {
        this.kind = kind;
    }
}
