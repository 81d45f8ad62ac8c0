package unnamed;

import android.bluetooth.BluetoothManager;

/** Sends packets to the BLE peers: the broadcaster, the Bluetooth manager that knows the connected devices, and (as a
 * MeshTransport) the links a packet for one peer goes out on. */
public final class BroadcastManager extends MeshTransport {
    public PacketBroadcaster broadcaster;
    public BluetoothManager bluetoothManager;
}
