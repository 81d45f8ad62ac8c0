package unnamed;

/** Stand-in for Compose UI's CompositionLocal default factories; SESSION_HANDLER: no text-input interceptor. */
public final class LocalDefaults {
    private LocalDefaults() {
    }

    public static final Producer SESSION_HANDLER = () -> null;

    /** A composition local's default object (DefaultValueProvider case 11). */
    public static final Object VALUE = new Object();
}
