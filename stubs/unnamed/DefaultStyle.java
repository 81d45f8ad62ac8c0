// Stands in for Compose foundation's default BringIntoViewSpec (the value of its local off TV devices).
package unnamed;

public final class DefaultStyle {
    public static final DefaultStyle VALUE = new DefaultStyle();
}
