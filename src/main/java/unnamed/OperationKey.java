package unnamed;

import java.util.Objects;

/** One awaited GATT operation: the device address, the tag of the link and the kind. */
public final class OperationKey {
    public final String address;
    public final String tag;
    public final OperationType type;

    public OperationKey(String address, String tag, OperationType type) {
        this.address = address;
        this.tag = tag;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof OperationKey)) {
            return false;
        }
        OperationKey key = (OperationKey) other;
        return Objects.equals(address, key.address) && Objects.equals(tag, key.tag) && type == key.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(address, tag, type);
    }
}
