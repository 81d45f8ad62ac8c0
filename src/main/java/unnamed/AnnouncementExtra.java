/*
 * Wraps a byte array so that equality and hashing compare its contents, and toBytes returns a
 * copy, so changing the result leaves the held bytes unchanged.
 */
package unnamed;

import java.util.Arrays;

/** The announcement's tag-5 value, kept as its bytes. */
public final class AnnouncementExtra {
    private final byte[] bytes;

    public AnnouncementExtra(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] toBytes() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AnnouncementExtra && Arrays.equals(bytes, ((AnnouncementExtra) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
