package unnamed;

import android.content.Context;

/**
 * The identity's secure store: the prefs with the static and signing keys and the verified
 * fingerprints (guarded by lock), and the mailbox the watch service attaches.
 */
public final class IdentityManager {
    public final Object lock = new Object();
    public Preferences prefs;
    public Mailbox mailbox;

    public IdentityManager() {
    }

    public IdentityManager(Context context) {
        prefs = Preferences.create(context, "identity_secure", new MasterKey.Builder().setKeyScheme().build());
    }

    /** A fingerprint is the lowercase hex SHA-256 of a key: 64 chars of 0-9, a-f. */
    public static boolean isValidFingerprint(String fingerprint) {
        return fingerprint.matches("[0-9a-f]{64}");
    }
}
