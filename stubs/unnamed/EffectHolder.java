package unnamed;

/** Stand-in for the holder a listening effect keeps its entry in. */
public final class EffectHolder {
    public ListenerEntry entry;
}
