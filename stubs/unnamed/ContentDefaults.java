package unnamed;
// Stands in for a Compose composition-local's default content value (a plain token).
public final class ContentDefaults {
    public static final ContentDefaults VALUE = new ContentDefaults();
}
