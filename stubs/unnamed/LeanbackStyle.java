// Stands in for Compose foundation's BringIntoViewSpec for TV (leanback) devices.
package unnamed;

public final class LeanbackStyle {
    public static final LeanbackStyle VALUE = new LeanbackStyle();
}
