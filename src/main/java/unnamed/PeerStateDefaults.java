package unnamed;

/** The peer registry's clock (kind 16): the wall-clock millis its authenticated states are stamped with. */
public final class PeerStateDefaults implements Producer {
    public PeerStateDefaults(int kind) {
    }

    @Override
    public Object invoke() {
        return System.currentTimeMillis();
    }
}
