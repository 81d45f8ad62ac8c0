package unnamed;

/** Stand-in for Compose's SnapshotIdSet: bits above and below lowerBound, plus the ids further below. */
public class BitMask {
    public final long upperBits;
    public final long lowerBits;
    public final long lowerBound;
    public final long[] belowBits;

    public BitMask(long upperBits, long lowerBits, long lowerBound, long[] belowBits) {
        this.upperBits = upperBits;
        this.lowerBits = lowerBits;
        this.lowerBound = lowerBound;
        this.belowBits = belowBits;
    }
}
