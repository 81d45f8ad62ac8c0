/*
 * Maps each power mode to a fixed scan-on, scan-off pair in milliseconds, with value equality on
 * the pair.
 */
package unnamed;

/** The BLE scan duty cycle of a power mode: milliseconds scanning, then milliseconds paused. */
public final class ScanTiming {
    public final long onMillis;
    public final long offMillis;

    public ScanTiming(long onMillis, long offMillis) {
        this.onMillis = onMillis;
        this.offMillis = offMillis;
    }

    /**
     * ULTRA_LOW_POWER falls to the default: 500 ms on, 20 s off, about 2.4% duty against 75% for
     * PERFORMANCE.
     */
    public static ScanTiming of(PowerMode mode) {
        switch (mode) {
            case PERFORMANCE:
                return new ScanTiming(3000, 1000);
            case BALANCED:
                return new ScanTiming(2000, 3000);
            case POWER_SAVER:
                return new ScanTiming(1000, 8000);
            default:
                return new ScanTiming(500, 20000);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScanTiming && ((ScanTiming) o).onMillis == onMillis && ((ScanTiming) o).offMillis == offMillis;
    }

    @Override
    public int hashCode() {
        // Combines as on*31+off, e.g. 3000*31+1000 = 94000 for PERFORMANCE.
        return Long.hashCode(onMillis * 31 + offMillis);
    }
}
