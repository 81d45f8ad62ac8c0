/*
 * Cancels its Recomposer when the view leaves the window, unregistering itself first so this runs
 * once; attach events do nothing.
 */
package unnamed;

import android.view.View;

public final class DetachListener implements View.OnAttachStateChangeListener {
    public View attachedView;
    public Recomposer callback;

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.attachedView.removeOnAttachStateChangeListener(this);
        this.callback.cancel();
    }
}
