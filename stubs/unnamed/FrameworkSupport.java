package unnamed;

/** Stand-in for Compose UI / material helpers merged into one class (also met as kb0): painterResource and the material mail icon. */
public final class FrameworkSupport {
    static final VectorImage UNREAD = new VectorImage("Email");

    private FrameworkSupport() {
    }

    /** painterResource: the drawable's id (the stand-in decodes nothing). */
    public static PainterValue painterResource(int id, Composer composer) {
        return new PainterValue(id);
    }

    public static VectorImage unreadIcon() {
        return UNREAD;
    }
}
