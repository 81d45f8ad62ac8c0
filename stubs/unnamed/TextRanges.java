package unnamed;
// Stands in for Compose text's TextRange equality (packed start/end).
public final class TextRanges {
    public static boolean rangesEqual(long a, long b) {
        return a == b;
    }
}
