package unnamed;

/** Send encrypted over the peer's authenticated session. */
public final class MediaEncrypted extends PrivateMediaPolicyDecision {
    public PeerEnvelope envelope;
}
