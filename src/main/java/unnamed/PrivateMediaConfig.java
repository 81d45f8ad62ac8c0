package unnamed;

/** The private-media sender (PeerStateFactory case 2): local id bytes, send policy, router, signer, fragmenter, clock. */
public final class PrivateMediaConfig {
    public byte[] peerIdBytes;
    public Action sendPolicy;
    public PacketRouter router;
    public Action signer;
    public BiCallback fragmenter;
    public Producer valueProvider;
}
