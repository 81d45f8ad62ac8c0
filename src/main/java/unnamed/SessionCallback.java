/** The session manager's event hook: kind 11 hands an established peer on to the identity state's owner. */
package unnamed;

public final class SessionCallback {
    public Object owner;

    public SessionCallback(int kind) {
    }
}
