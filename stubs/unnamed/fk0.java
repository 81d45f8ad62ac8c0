// Stands in for Compose graphics' Color(argb: Long): the argb in the packed colour's high 32 bits.
package unnamed;

public final class fk0 {
    public static long c(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
