package unnamed;

/** How private media may go to a peer: encrypted, plaintext, pending, blocked (with a reason) or no keys. */
public abstract class PrivateMediaPolicyDecision {
}
