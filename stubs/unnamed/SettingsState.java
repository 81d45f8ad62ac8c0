package unnamed;
// Stands in for a composition-local settings value, made from its source and entries.
public final class SettingsState {
    public SettingsState(SettingsSource source, java.util.List entries) {
    }
}
