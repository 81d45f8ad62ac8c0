// Stands in for androidx.core's FontsContractCompat.FontInfo: the provider's status and the font file.
package unnamed;

public final class FontRequestResult {
    public final int statusCode;
    public final android.net.Uri uri;

    public FontRequestResult(int statusCode, android.net.Uri uri) {
        this.statusCode = statusCode;
        this.uri = uri;
    }
}
