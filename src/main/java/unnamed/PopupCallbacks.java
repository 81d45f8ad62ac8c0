/*
 * Implements three popup callbacks chosen by switching_field: 0 refreshes the layout bounds from a
 * position provider, 1 stores a new content size and repositions, and any other value runs a block
 * on the popup's handler thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.VarHandle;

import kotlin.Unit;

public final class PopupCallbacks extends AbstractFunction implements Action {
    public final int switching_field;

    @Override
    public final Object invoke(Object arg) {
        switch (this.switching_field) {
            case 0:
                PopupPositionProvider provider = ((PopupPositionProvider) arg).getProvider();
                this.popupLayout.updateBounds(provider);
                return Unit.INSTANCE;
            case 1:
                // The size is set before updatePosition so positioning uses the new size.
                this.popupLayout.setPopupContentSize_fhxjrPA(IntSizeHolder.box(((IntSizeHolder) arg).packed));
                this.popupLayout.updatePosition();
                return Unit.INSTANCE;
        }
        Producer block = (Producer) arg;
        PopupLayout pl = this.popupLayout;
        Handler hp = pl.getHandler();
        Looper lp = hp != null ? hp.getLooper() : null;
        Looper st = Looper.myLooper();
        // Runs inline when already on the handler's looper; with no handler and no looper on this
        // thread both are null, so the block also runs inline.
        if (lp == st) {
            block.invoke();
            return Unit.INSTANCE;
        }
        Handler h = pl.getHandler();
        if (h == null) {
            return Unit.INSTANCE;
        }
        RunnableTask t = new RunnableTask(2);
        t.target = block;
        VarHandle.storeStoreFence();
        h.post(t);
        return Unit.INSTANCE;
    }

    public final PopupLayout popupLayout;

    public PopupCallbacks(PopupLayout popupLayout, int i) {
        super(1);
        this.switching_field = i;
        this.popupLayout = popupLayout;
    }
}
