/*
 * Checks that every Bluetooth runtime permission this API level needs is granted: on Android 12
 * (S) and up the scan, connect and advertise permissions, and below it fine location.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** Whether the app holds the Bluetooth runtime permissions it scans, connects and serves with. */
public final class BluetoothPermissions {
    public final Context context;

    public BluetoothPermissions(Context context) {
        this.context = context;
    }

    public boolean hasPermissions() {
        String[] needed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[] {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_ADVERTISE}
                : new String[] {Manifest.permission.ACCESS_FINE_LOCATION};
        // The loop stops at the first permission not granted, so one missing permission makes the
        // whole check false.
        for (String permission : needed) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
