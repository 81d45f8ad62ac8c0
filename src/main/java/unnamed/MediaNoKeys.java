/*
 * A stateless private-media decision, shared as the single INSTANCE.
 */
package unnamed;

public final class MediaNoKeys extends PrivateMediaPolicyDecision {
    public static final MediaNoKeys INSTANCE = new MediaNoKeys();
}
