// Stands in for a library composition local's default value: a source and its (empty) list of entries.
package unnamed;

public final class SettingsState {
    public final SettingsSource source;
    public final java.util.List entries;

    public SettingsState(SettingsSource source, DefaultSettings entries) {
        this.source = source;
        this.entries = entries;
    }
}
