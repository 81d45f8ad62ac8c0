// Stands in for a Compose composition local's default object (a Kotlin object's instance).
package unnamed;

public final class ContentDefaults {
    public static final ContentDefaults VALUE = new ContentDefaults();

    private ContentDefaults() {
    }
}
