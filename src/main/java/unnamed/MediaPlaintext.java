/*
 * A stateless private-media decision, shared as one INSTANCE value.
 */
package unnamed;

public final class MediaPlaintext extends PrivateMediaPolicyDecision {
    public static final MediaPlaintext INSTANCE = new MediaPlaintext();
}
