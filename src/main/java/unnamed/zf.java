package unnamed;

/** The switch map over MessageType (the types sent with length padding: both Noise types). */
public final class zf {
    public static final int[] $SwitchMap$unnamed$uz0 = new int[MessageType.values().length];

    static {
        $SwitchMap$unnamed$uz0[MessageType.NOISE_HANDSHAKE.ordinal()] = 1;
        $SwitchMap$unnamed$uz0[MessageType.NOISE_ENCRYPTED.ordinal()] = 2;
    }
}
