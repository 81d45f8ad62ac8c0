package unnamed;

/** Points a bridge part back at the bridge (the AppContext that holds it; typed Object until AppContext is in the build). */
public final class BridgeDelegate {
    public Object bridge;
}
