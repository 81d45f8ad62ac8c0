package unnamed;

import android.content.Context;

/** A service handle over the application context, made from a Context by a factory lambda. */
public final class ContextService {
    public final Context context;

    public ContextService(Context context) {
        this.context = context.getApplicationContext();
    }
}
