package unnamed;

/** The battery level in bands: above 60 %, above 30 %, above 10 %, and the rest. */
public enum BatteryBand {
    HIGH, MEDIUM, LOW, CRITICAL;

    public static BatteryBand of(int level) {
        return level > 60 ? HIGH : level > 30 ? MEDIUM : level > 10 ? LOW : CRITICAL;
    }
}
