package unnamed;

/** Stand-in for Compose UI's IntSize.toSize: packed ints to packed float bits. */
public final class SizeConversions {
    public static long toSize(long intSize) {
        return (long) Float.floatToRawIntBits((int) (intSize >> 32)) << 32 | (Float.floatToRawIntBits((int) intSize) & 0xFFFFFFFFL);
    }
}
