package unnamed;

/** The session-state mark beside a peer's name: a lock once the session is established, a sync mark while the handshake runs. */
public final class StatusIndicators {
    static final VectorImage LOCK = new VectorImage("Lock");
    static final VectorImage SYNC = new VectorImage("Sync");

    private StatusIndicators() {
    }

    public static void sessionIcon(SessionState state, Modifier modifier, float size, Composer composer, int changed) {
        IconSupport.iconFromVector(state == SessionState.Established ? LOCK : SYNC, state.name(), SizeModifiers.size(modifier, size), ((PaletteValue) composer.consume(PaletteLocals.PALETTE)).primary, composer, changed & 14, 0);
    }
}
