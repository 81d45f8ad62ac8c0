// Stands in for androidx.emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader: fetch, build, report, reset.
package unnamed;

import android.content.Context;
import android.provider.FontsContract;
import java.util.concurrent.ThreadPoolExecutor;

public final class FontLoader extends FontLoaderBase {
    public final Object lock = new Object();
    public final Context context;
    public final android.provider.FontRequest request;
    public FontLoadListener listener;
    public ThreadPoolExecutor executor;

    public FontLoader(Context context, android.provider.FontRequest request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public void load(LoadRequest loadRequest) {
        synchronized (lock) {
            listener = loadRequest.listener;
        }
        DispatchRunnable task = new DispatchRunnable(7);
        task.payload = this;
        // Runs on the request's executor and never fills executor, so reset shuts nothing down,
        // unlike androidx.emoji2's loader, which makes and later shuts down its own.
        loadRequest.executor.execute(task);
    }

    /** The provider's answer for the request: its status, or the first font's result code and file. */
    public FontRequestResult fetchFonts() throws Exception {
        FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        android.provider.FontsContract.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return new FontRequestResult(fonts[0].getResultCode(), fonts[0].getUri());
    }

    public void reset() {
        synchronized (lock) {
            listener = null;
            if (executor != null) {
                executor.shutdown();
            }
            executor = null;
        }
    }
}
