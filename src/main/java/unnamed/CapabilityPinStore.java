package unnamed;

/**
 * The stored authenticated peer states ("id:flags:key") and the private-media capability pins, kept in the
 * secure prefs and written under one lock.
 */
public final class CapabilityPinStore {
    public static final Object lock = new Object();
    public final Preferences preferences;

    public CapabilityPinStore(Preferences preferences) {
        this.preferences = preferences;
    }

    /** A peer is stored by its fingerprint: 64 hex chars, in either case. */
    public static boolean isValid(String id) {
        return id.matches("[0-9a-fA-F]{64}");
    }
}
