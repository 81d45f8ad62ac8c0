package unnamed;

import java.util.Objects;

/** The power state the mesh runs under: its mode and band, the inputs they came from, and the scan timing. */
public final class PowerProfile {
    public final PowerMode mode;
    public final BatteryBand batteryBand;
    public final boolean charging;
    public final boolean inBackground;
    public final boolean hasDirectPeers;
    public final ScanTiming scanTiming;
    public final ScanConfig scanConfig;

    public PowerProfile(PowerMode mode, BatteryBand batteryBand, boolean charging, boolean inBackground,
            boolean hasDirectPeers) {
        this.mode = mode;
        this.batteryBand = batteryBand;
        this.charging = charging;
        this.inBackground = inBackground;
        this.hasDirectPeers = hasDirectPeers;
        this.scanTiming = ScanTiming.of(mode);
        this.scanConfig = new ScanConfig(charging);
    }

    /**
     * Charging runs at full power; a critical or low battery saves power whatever else holds; in the
     * foreground the mesh runs at full power, in the background balanced while direct peers are connected
     * and saving power otherwise.
     */
    public static PowerProfile compute(int level, boolean charging, boolean inBackground, boolean hasDirectPeers) {
        BatteryBand band = BatteryBand.of(level);
        PowerMode mode;
        if (charging) {
            mode = PowerMode.PERFORMANCE;
        } else if (band == BatteryBand.CRITICAL) {
            mode = PowerMode.ULTRA_LOW_POWER;
        } else if (band == BatteryBand.LOW) {
            mode = PowerMode.POWER_SAVER;
        } else if (!inBackground) {
            mode = PowerMode.PERFORMANCE;
        } else {
            mode = hasDirectPeers ? PowerMode.BALANCED : PowerMode.POWER_SAVER;
        }
        return new PowerProfile(mode, band, charging, inBackground, hasDirectPeers);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PowerProfile)) {
            return false;
        }
        PowerProfile p = (PowerProfile) o;
        return mode == p.mode && batteryBand == p.batteryBand && charging == p.charging
                && inBackground == p.inBackground && hasDirectPeers == p.hasDirectPeers;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mode, batteryBand, charging, inBackground, hasDirectPeers);
    }
}
