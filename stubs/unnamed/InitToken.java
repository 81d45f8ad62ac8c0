package unnamed;
// Stands in for a one-off initialisation marker.
public final class InitToken {
    public InitToken(int kind) {
    }
}
