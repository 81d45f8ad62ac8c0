// Stands in for Compose UI's SemanticsPropertiesKt delegate table (renamed xt1).
package unnamed;

public final class xt1 {
    public static final em0[] a = new em0[0];
}
