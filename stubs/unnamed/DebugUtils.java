package unnamed;

/** Stand-in for kotlinx.coroutines' debug helpers. */
public final class DebugUtils {
    public static String identityHex(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }
}
