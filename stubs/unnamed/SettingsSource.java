// Stands in for the source half of a library composition local's default value (the default source).
package unnamed;

public enum SettingsSource {
    DEFAULT
}
