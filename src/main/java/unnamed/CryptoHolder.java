package unnamed;

/** The security manager's hold on the Noise service that encrypts per peer. */
public final class CryptoHolder {
    public ContextHolder holder;
}
