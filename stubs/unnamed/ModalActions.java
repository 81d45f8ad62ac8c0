package unnamed;
// Stands in for Wear's modal launch.

import android.content.Context;
import android.content.Intent;

/** Stand-in for Wear's modal launch: the config's intent (for this app, titled) goes to the launcher action,
 * and the state holds the open config. */
public final class ModalActions {
    public static void open(ModalConfig config, Context context, Action launcher, MutableState state) {
        Intent intent = new Intent(config.action).setPackage(context.getPackageName()).putExtra(Intent.EXTRA_TITLE, config.title);
        state.setValue(config);
        launcher.invoke(intent);
    }
}
