// Stands in for androidx.emoji2's font-request config: the context (held as view) and the request it loads.
package unnamed;

public final class FontRequest {
    public Object view;
    public android.provider.FontRequest request;
}
