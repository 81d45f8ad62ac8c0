package unnamed;

/** How the BLE client scans under a power profile: continuously while charging (power costs nothing then),
 * otherwise in the profile's duty cycle (ScanTiming). */
public final class ScanConfig {
    public final boolean continuous;

    public ScanConfig(boolean continuous) {
        this.continuous = continuous;
    }
}
