package unnamed;

import android.content.Context;

/** A service handle, made from a Context by a factory lambda. */
public final class ContextService {
    public ContextService(Context context) {
    }
}
