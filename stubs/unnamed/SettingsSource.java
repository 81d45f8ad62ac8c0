package unnamed;
// Stands in for the origin of a settings value (the default one here).
public enum SettingsSource {
    DEFAULT
}
