/*
 * A stateless private-media decision, always used through its INSTANCE.
 */
package unnamed;

public final class MediaPending extends PrivateMediaPolicyDecision {
    public static final MediaPending INSTANCE = new MediaPending();
}
