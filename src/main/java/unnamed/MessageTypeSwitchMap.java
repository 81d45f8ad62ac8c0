package unnamed;

/** The switch map over MessageType (the types sent with length padding: both Noise types). */
public final class MessageTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$MessageType = new int[MessageType.values().length];

    static {
        $SwitchMap$unnamed$MessageType[MessageType.NOISE_HANDSHAKE.ordinal()] = 1;
        $SwitchMap$unnamed$MessageType[MessageType.NOISE_ENCRYPTED.ordinal()] = 2;
    }
}
