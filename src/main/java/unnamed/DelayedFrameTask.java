/*
 * A frame callback that, depending on kind, either schedules a ContextTask for the context on the
 * main looper after a randomized delay, or runs the payload as a Runnable.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.invoke.VarHandle;
import java.util.Random;

public final class DelayedFrameTask implements Choreographer.FrameCallback {

    public final int kind;
    public Object payload;

    public DelayedFrameTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (kind) {
            case 0 -> {
                Context context = (Context) payload;
                Handler handler = Handler.createAsync(Looper.getMainLooper());
                // max(1000, 1) is 1000, so the jitter is 0 to 999, and the post below fires after
                // 5000 to 5999 ms.
                int jitter = new Random().nextInt(Math.max(1000, 1));
                ContextTask task = new ContextTask(0);
                task.payload = context;
                VarHandle.storeStoreFence();
                handler.postDelayed(task, jitter + 5000);
            }
            default -> ((Runnable)payload).run();
        }
    }
}
