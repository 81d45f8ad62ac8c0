// Stands in for kotlin.Pair with its two halves as fields.
package unnamed;

public final class KeyPair {
    public final Object first;
    public final Object second;

    public KeyPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
