// Stands in for Compose UI's SemanticsActions (renamed mt1): c is OnLongClick.
package unnamed;

public final class mt1 {
    public static final SemanticsKey c = new SemanticsKey("OnLongClick");
}
