package unnamed;

/** Stand-in for Kotlin's Function2 as a matcher: (input, index) gives a Pair(start, length) or null (shared with issue 3). */
public interface CharSequenceMatcher {
    Object match(Object input, Object index);
}
