// Stands in for androidx.emoji2's loader callback holder: the listener and the executor the load runs on.
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class LoadRequest {
    public FontLoadListener listener;
    public ThreadPoolExecutor executor;
}
