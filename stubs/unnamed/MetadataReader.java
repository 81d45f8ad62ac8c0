// Stands in for androidx.emoji2's MetadataListReader: the emoji metadata table of a font file (kept as the buffer).
package unnamed;

import java.nio.MappedByteBuffer;

public final class MetadataReader {
    public static Object read(MappedByteBuffer buffer) {
        return buffer;
    }
}
