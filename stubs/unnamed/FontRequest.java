// Stands in for androidx.emoji2's font-request config: the context (held as view).
package unnamed;

public final class FontRequest {
    public Object view;
}
