package unnamed;

/** Stand-in for Compose UI's suspending pointer-input node: holds the block it runs. */
public final class SessionInitializer extends UiNode {
    public Object chain;
}
