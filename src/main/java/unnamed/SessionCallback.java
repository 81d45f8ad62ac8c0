/** The session manager's event hook: kind 11 hands an established peer on to the identity state's owner. */
package unnamed;

public final class SessionCallback {
    public final int kind;
    public Object owner;

    public SessionCallback(int kind) {
        this.kind = kind;
    }
}
