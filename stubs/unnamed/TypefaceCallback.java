package unnamed;

/** Stand-in for androidx.core's ResourcesCompat.FontCallback: told the loaded typeface. */
public interface TypefaceCallback {
    void onFontLoaded(android.graphics.Typeface typeface);
}
