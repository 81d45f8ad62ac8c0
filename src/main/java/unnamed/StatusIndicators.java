package unnamed;

/** The session status icon: a lock when established, a handshake mark while it is set up. */
public final class StatusIndicators {
    public static void sessionIcon(SessionState state, Modifier modifier, float sizeDp, Composer composer, int changed) {
        composer.startNode();
        composer.createNode(() -> new LayoutNode("SessionIcon"));
        composer.currentNode().set("state", state);
        composer.currentNode().set("size", sizeDp);
        composer.currentNode().set("modifier", modifier);
        composer.end(true);
    }
}
