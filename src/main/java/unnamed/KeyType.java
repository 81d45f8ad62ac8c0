package unnamed;

import java.io.ByteArrayOutputStream;

/** The type code of an authenticated key, written as its shortest little-endian bytes (1 to 8). */
public final class KeyType {
    public static final KeyType ED25519 = new KeyType(1);
    public final long flags;

    public KeyType(long flags) {
        this.flags = flags;
    }

    public byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long v = flags;
        do {
            out.write((int) (v & 255));
            v >>>= 8;
        } while (v != 0);
        return out.toByteArray();
    }
}
