// Stands in for Compose UI's SemanticsActions keys.
package unnamed;

public final class SemanticsActions {
    public static final SemanticsKey REQUEST_FOCUS = new SemanticsKey("RequestFocus");
}
