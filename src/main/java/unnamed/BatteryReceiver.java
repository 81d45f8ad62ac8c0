/*
 * Turns battery broadcasts into a percentage and a charging flag on the manager, then has it
 * recompute its profile; any other action returns early and changes nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/** Feeds battery level and charging from the system broadcasts into the power manager. */
public final class BatteryReceiver extends BroadcastReceiver {
    private final PowerStateManager manager;

    public BatteryReceiver(PowerStateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Absent extras read as -1, and a zero scale would divide by zero, so the previous
            // level is kept.
            if (level >= 0 && scale > 0) {
                // For example, level 45 of scale 50 gives 90; integer division rounds down.
                manager.batteryLevel = level * 100 / scale;
            }
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery counts as charging.
            manager.charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        } else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
            manager.charging = true;
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            manager.charging = false;
        } else {
            return;
        }
        manager.updateProfile();
    }
}
