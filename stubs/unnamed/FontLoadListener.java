package unnamed;

/** Stand-in for Compose runtime's unsupported-operation throw. */
public final class FontLoadListener implements LoadListener {
    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /** Compose's Color(argb: Long): the 32-bit ARGB value packed into the high half (sRGB). */
    public static long toColor(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    public Object value;
    public Object loaded;
    public Throwable failure;

    /** EmojiCompat's MetadataRepoLoaderCallback: the loaded metadata repo. */
    public void onLoaded(Object config) {
        loaded = config;
    }

    public void onFailed(Throwable t) {
        failure = t;
    }
}
