// Stands in for androidx.lifecycle's ProcessLifecycleOwner: the process registry and its started/resumed counters,
// attached to the application's activity callbacks as the library's initializer does at process start.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ProcessLifecycle implements LifecycleSource {
    public static final ProcessLifecycle instance = new ProcessLifecycle();
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    private Application application;
    private Handler handler;
    /** ON_PAUSE and ON_STOP once no activity has resumed for 700 ms (DispatchRunnable case 10). */
    private final DispatchRunnable delayedPause = new DispatchRunnable(10);

    /** Once per application: the process is created, then ON_START/ON_RESUME come with its first started/resumed
     * activity, and ON_PAUSE/ON_STOP after its last. */
    public synchronized void attach(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (app == application) {
            return;
        }
        application = app;
        handler = new Handler(Looper.getMainLooper());
        delayedPause.payload = this;
        startedCounter = resumedCounter = 0;
        pauseSent = stopSent = true;
        registry.handleEvent(LifecycleEvent.ON_CREATE);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityStarted(Activity activity) {
                if (++startedCounter == 1 && stopSent) {
                    registry.handleEvent(LifecycleEvent.ON_START);
                    stopSent = false;
                }
            }

            public void onActivityResumed(Activity activity) {
                if (++resumedCounter == 1 && pauseSent) {
                    registry.handleEvent(LifecycleEvent.ON_RESUME);
                    pauseSent = false;
                } else if (resumedCounter == 1) {
                    handler.removeCallbacks(delayedPause);
                }
            }

            public void onActivityPaused(Activity activity) {
                if (--resumedCounter == 0) {
                    handler.postDelayed(delayedPause, 700);
                }
            }

            public void onActivityStopped(Activity activity) {
                if (--startedCounter == 0 && pauseSent) {
                    registry.handleEvent(LifecycleEvent.ON_STOP);
                    stopSent = true;
                }
            }

            public void onActivityCreated(Activity activity, Bundle state) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
