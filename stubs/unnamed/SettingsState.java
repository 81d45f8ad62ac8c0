package unnamed;
// Stands in for a composition-local settings value: where it came from and its entries.
public final class SettingsState {
    public final SettingsSource source;
    public final java.util.List entries;

    public SettingsState(SettingsSource source, java.util.List entries) {
        this.source = source;
        this.entries = entries;
    }
}
