// Stands in for Compose graphics' Color.equals on packed colours.
package unnamed;

public final class ia2 {
    public static boolean a(long a, long b) {
        return a == b;
    }
}
