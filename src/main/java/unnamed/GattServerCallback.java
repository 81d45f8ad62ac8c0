package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothProfile;

/** The GATT server's callback: keeps the devices connected to this server in the registry. */
public final class GattServerCallback extends BluetoothGattServerCallback {
    public final GattServerManager manager;

    public GattServerCallback(GattServerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            manager.registry.serverDevices.addIfAbsent(device);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            manager.registry.serverDevices.remove(device);
            manager.registry.peerIdsByAddress.remove(device.getAddress());
        }
    }
}
