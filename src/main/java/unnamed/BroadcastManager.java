package unnamed;

import android.bluetooth.BluetoothManager;

/** Sends packets to the BLE peers: the broadcaster, and the Bluetooth manager that knows the connected devices. */
public final class BroadcastManager {
    public PacketBroadcaster broadcaster;
    public BluetoothManager bluetoothManager;
}
