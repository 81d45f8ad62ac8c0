package unnamed;

/** Stand-in for Compose UI's CompositionLocal default factories; SESSION_HANDLER: no text-input interceptor. */
public final class LocalDefaults {
    public static final Producer SESSION_HANDLER = () -> null;

    /** A default a composition local of DefaultValueProvider 11 gives (a plain token). */
    public static final Object VALUE = new Object();
}
