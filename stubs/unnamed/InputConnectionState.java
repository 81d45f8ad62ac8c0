// Stands in for Compose UI's TextInputServiceAndroid: its view, the queued IME requests and the pending dispatch.
package unnamed;

import android.view.View;

public final class InputConnectionState {
    public View view;
    public InputSessionData session;
    public ImeRequestQueue queue = new ImeRequestQueue();
    public Runnable pending;
}
