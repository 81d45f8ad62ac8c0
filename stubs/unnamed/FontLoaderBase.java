// Stands in for androidx.emoji2's EmojiCompat.MetadataRepoLoader: load(request) reports to the request's listener.
package unnamed;

public abstract class FontLoaderBase {
    public abstract void load(LoadRequest request);
}
