// Stands in for a Compose object made for its constructor's side only (its kind).
package unnamed;

public final class InitToken {
    public final int kind;

    public InitToken(int kind) {
        this.kind = kind;
    }
}
