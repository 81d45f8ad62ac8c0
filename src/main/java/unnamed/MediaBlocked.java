/*
 * A private-media decision that carries only a reason text.
 */
package unnamed;

public final class MediaBlocked extends PrivateMediaPolicyDecision {
    public String reason;
}
