package unnamed;

import android.bluetooth.BluetoothAdapter;

/** The BLE link: whether it runs, its broadcaster (a BroadcastManager) and its GATT server (a GattServerManager). */
public final class BluetoothConnectionManager {
    public boolean isActive;
    public Object broadcastManager;
    public Object gattServerManager;

    /** Whether the device has Bluetooth and it is switched on. */
    public static boolean isReady() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
