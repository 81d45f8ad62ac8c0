// Stands in for Compose UI's SemanticsActions keys.
package unnamed;

public final class SemanticsActions {
    public static final SemanticsKey REQUEST_FOCUS = new SemanticsKey("RequestFocus");
    public static final SemanticsKey ON_LONG_CLICK = new SemanticsKey("OnLongClick");
}
