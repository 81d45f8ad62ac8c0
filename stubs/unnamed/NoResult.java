package unnamed;

/** Stand-in for kotlin.Unit under another name: hands on to kotlin.Unit.INSTANCE. */
public final class NoResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
