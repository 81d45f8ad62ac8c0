package unnamed;

/** Stand-in for the Kotlin compiler's string and hash outlines that data classes call. */
public final class ComposerUtils {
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

    /** Compose's SetCompositeKeyHash step: keeps the hash in the slot just read and sets it on the node. */
    public static void setCompositeKeyHash(int hash, Composer composer, int value, KeyHashSetter setter) {
        if (composer.inserting) {
            // The caller read no slot when inserting; read it so the write lands in this call's slot.
            composer.rememberedValue();
        }
        composer.updateRememberedValue(hash);
        setter.invoke(composer.currentNode(), value);
    }

    /** Log.e(tag, prefix + message). */
    public static void logError(String prefix, String message, String tag) {
        android.util.Log.e(tag, prefix + message);
    }
}
