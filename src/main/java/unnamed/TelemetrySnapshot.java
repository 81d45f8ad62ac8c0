/*
 * Holds one set of final traffic counters. copy derives a new snapshot that can replace only the
 * three running totals, picking each total by its own mask bit. The windowed counts and the start
 * time pass through unchanged.
 */
package unnamed;

import java.util.Date;

/** The traffic counters at one moment: totals, packets and received/sent per 1 s, 10 s, 60 s and 15 min. Field i is bit i of copy's mask. */
public final class TelemetrySnapshot {
    /**
     * Kept separate from receivedTotal and sentTotal; copy sets each of the three independently of
     * the others.
     */
    public final long total;
    public final int packetsLastSecond;
    public final int packetsLast10Seconds;
    public final int packetsLastMinute;
    public final int packetsInWindow;
    /**
     * The moment counting began; copy hands the same Date object to the new snapshot.
     */
    public final Date startedAt;
    public final int receivedLastSecond;
    public final int sentLastSecond;
    public final int receivedLast10Seconds;
    public final int sentLast10Seconds;
    public final int receivedLastMinute;
    public final int sentLastMinute;
    public final int receivedInWindow;
    public final int sentInWindow;
    public final long receivedTotal;
    public final long sentTotal;

    /**
     * The parameters follow field order, and the positional call in copy relies on it; swapping
     * two int parameters would still compile and mix up the counts.
     */
    public TelemetrySnapshot(long total, int packetsLastSecond, int packetsLast10Seconds, int packetsLastMinute,
            int packetsInWindow, Date startedAt, int receivedLastSecond, int sentLastSecond, int receivedLast10Seconds,
            int sentLast10Seconds, int receivedLastMinute, int sentLastMinute, int receivedInWindow, int sentInWindow,
            long receivedTotal, long sentTotal) {
        this.total = total;
        this.packetsLastSecond = packetsLastSecond;
        this.packetsLast10Seconds = packetsLast10Seconds;
        this.packetsLastMinute = packetsLastMinute;
        this.packetsInWindow = packetsInWindow;
        this.startedAt = startedAt;
        this.receivedLastSecond = receivedLastSecond;
        this.sentLastSecond = sentLastSecond;
        this.receivedLast10Seconds = receivedLast10Seconds;
        this.sentLast10Seconds = sentLast10Seconds;
        this.receivedLastMinute = receivedLastMinute;
        this.sentLastMinute = sentLastMinute;
        this.receivedInWindow = receivedInWindow;
        this.sentInWindow = sentInWindow;
        this.receivedTotal = receivedTotal;
        this.sentTotal = sentTotal;
    }

    /** A copy where a clear mask bit takes the given value: bit 0 total, bit 14 receivedTotal, bit 15 sentTotal. */
    public static TelemetrySnapshot copy(TelemetrySnapshot s, long total, long receivedTotal, long sentTotal, int mask) {
        // A set bit keeps the old value. For mask 16385 (bits 0 and 14), total and receivedTotal
        // stay as they are in s, while sentTotal takes the passed value. Mask 0 replaces all
        // three.
        return new TelemetrySnapshot((mask & 1) != 0 ? s.total : total, s.packetsLastSecond, s.packetsLast10Seconds,
                s.packetsLastMinute, s.packetsInWindow, s.startedAt, s.receivedLastSecond, s.sentLastSecond,
                s.receivedLast10Seconds, s.sentLast10Seconds, s.receivedLastMinute, s.sentLastMinute,
                s.receivedInWindow, s.sentInWindow, (mask & 16384) != 0 ? s.receivedTotal : receivedTotal,
                (mask & 32768) != 0 ? s.sentTotal : sentTotal);
    }
}
