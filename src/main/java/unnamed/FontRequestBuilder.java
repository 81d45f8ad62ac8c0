package unnamed;

/** MessageType's companion: the type for a type byte. */
public final class FontRequestBuilder {
    /** The MessageType with this byte, or null for a byte with no name. */
    public static MessageType fromByte(byte value) {
        for (MessageType type : MessageType.values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
