/*
 * Runnable that does one of two jobs picked by taskType, reading its inputs from the untyped
 * target, callback and resource fields, which must be set before run. Type 0 starts a floating
 * action mode on a view and stores the result back on the executor object. Any other type fetches
 * a font provider result, hands it the thread pool and starts an asynchronous load whose
 * completion goes to the listener.
 */
package unnamed;

import android.view.ActionMode;
import android.view.View;

import java.lang.invoke.VarHandle;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRunnable implements Runnable {
    public Object target;
    public Object callback;
    public Object resource;
    public final int taskType;

    public TaskRunnable(int taskType) {
        this.taskType = taskType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        TaskRunnable task = this;
        switch (task.taskType) {
            case 0: {
                UiThreadExecutor view = (UiThreadExecutor) task.target;
                TextActionCallback callback = (TextActionCallback) task.callback;
                AggregatedResource resourceHandle = (AggregatedResource) task.resource;
                View v = view.view;
                ActionModeWrapper wrapper = new ActionModeWrapper();
                wrapper.callback = callback;
                VarHandle.storeStoreFence();
                // Type 1 is ActionMode.TYPE_FLOATING; the returned mode is null when the view does
                // not start one, and the resource is then closed.
                ActionMode mode = v.startActionMode((ActionMode.Callback) wrapper, 1);
                view.actionMode = mode;
                if (mode == null) resourceHandle.close();
                return;
            }
            default: {
                FontRequest request = (FontRequest) task.target;
                FontLoadListener listener = (FontLoadListener) task.callback;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) task.resource;
                try {
                    FontProviderResult result = FontProviderHelper.fetchFonts(request.view);
                    if (result == null) throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    FontLoaderBase fonts = result.loader;
                    FontLoader loader = (FontLoader) fonts;
                    synchronized (loader.lock) {
                        loader.executor = executor;
                    }
                    FontLoaderBase v = result.loader;
                    LoadRequest plainUnionValue = new LoadRequest();
                    plainUnionValue.listener = listener;
                    plainUnionValue.executor = executor;
                    // Orders the request's field writes before it is handed to the loader.
                    VarHandle.storeStoreFence();
                    v.load(plainUnionValue);
                } catch (Throwable _t) {
                    listener.onFailed(_t);
                    executor.shutdown();
                }
                return;
            }
        }
    }

}
