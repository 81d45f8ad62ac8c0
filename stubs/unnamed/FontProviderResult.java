// Stands in for androidx.emoji2's FontRequestEmojiCompatConfig: the metadata loader it carries.
package unnamed;

public final class FontProviderResult {
    public FontLoaderBase loader;
}
