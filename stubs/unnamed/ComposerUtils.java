package unnamed;

/** Stand-in for the Kotlin compiler's string and hash outlines that data classes call. */
public final class ComposerUtils {
    private ComposerUtils() {
    }

    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /** One step of a data-class hash: (acc + hash(value)) * multiplier. */
    public static int hashFloat(float value, int acc, int multiplier) {
        return (Float.hashCode(value) + acc) * multiplier;
    }

    public static String finishWithFloat(StringBuilder sb, float value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** One step of a data-class hash for a String field: (acc + value.hashCode()) * multiplier. */
    public static int combineHash(String value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static StringBuilder concatStrings(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static String concat(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String appendValue(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Log.e(tag, prefix + message): the error log of a caught exception. */
    public static void logError(String prefix, String message, String tag) {
        android.util.Log.e(tag, prefix + message);
    }
}
