// Stands in for EncryptedSharedPreferences' editor: writes PLAIN SharedPreferences (see Preferences).
package unnamed;

import android.content.SharedPreferences;
import java.util.Set;

/**
 * Keys and values are stored as given, unlike EncryptedSharedPreferences' editor, which encrypts
 * both the key and the value before writing.
 */
public final class PreferencesEditor implements SharedPreferences.Editor {
    private final SharedPreferences.Editor plain;

    PreferencesEditor(SharedPreferences.Editor plain) {
        this.plain = plain;
    }

    @Override
    public PreferencesEditor putString(String key, String value) {
        plain.putString(key, value);
        return this;
    }

    @Override
    public PreferencesEditor putStringSet(String key, Set<String> values) {
        plain.putStringSet(key, values);
        return this;
    }

    @Override
    public PreferencesEditor putInt(String key, int value) {
        plain.putInt(key, value);
        return this;
    }

    @Override
    public PreferencesEditor putLong(String key, long value) {
        plain.putLong(key, value);
        return this;
    }

    @Override
    public PreferencesEditor putFloat(String key, float value) {
        plain.putFloat(key, value);
        return this;
    }

    @Override
    public PreferencesEditor putBoolean(String key, boolean value) {
        plain.putBoolean(key, value);
        return this;
    }

    @Override
    public PreferencesEditor remove(String key) {
        plain.remove(key);
        return this;
    }

    @Override
    public PreferencesEditor clear() {
        plain.clear();
        return this;
    }

    @Override
    public boolean commit() {
        return plain.commit();
    }

    @Override
    public void apply() {
        plain.apply();
    }
}
