package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.util.Log;

/**
 * Puts framed packets on the BLE links in the registry: a notification to a device connected to this
 * GATT server, or a write on a client link's data characteristic. The link's BroadcastManager is one.
 */
public class MeshTransport {
    public ConnectionRegistry connections;

    /** Notifies the device of the characteristic's new value; false when the server cannot send it. */
    public boolean notifyDevice(BluetoothDevice device, byte[] data, BluetoothGattServer server, BluetoothGattCharacteristic characteristic) {
        if (server == null || characteristic == null) {
            return false;
        }
        try {
            return server.notifyCharacteristicChanged(device, characteristic, false, data) == BluetoothGatt.GATT_SUCCESS
                    && sent(data, device.getAddress());
        } catch (Exception e) {
            Log.w("BluetoothPacketBroadcaster", "Notify to " + device.getAddress() + " failed: " + e.getMessage());
            return false;
        }
    }

    /** Writes the data to the link's characteristic without response; false before discovery or when refused. */
    public boolean writeToConnection(ClientConnection connection, byte[] data) {
        BluetoothGattCharacteristic characteristic = connection.characteristic;
        if (characteristic == null) {
            return false;
        }
        try {
            return connection.gatt.writeCharacteristic(characteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
                    == BluetoothGatt.GATT_SUCCESS && sent(data, connection.device.getAddress());
        } catch (Exception e) {
            Log.w("BluetoothPacketBroadcaster", "Write to " + connection.device.getAddress() + " failed: " + e.getMessage());
            return false;
        }
    }

    /** Counts a frame sent on the link to the address, to the peer mapped there (a frame's second byte is its type). */
    private boolean sent(byte[] frame, String address) {
        NetworkMetrics.HOLDER.instance().onPacketSent(null, connections.peerIdsByAddress.get(address), address, address, frame[1], null);
        return true;
    }

    /** Logs one relayed packet: its type, sender, where it came from and the link it went out on. */
    public static void logRelay(String type, String sender, String originPeer, String sourceAddress, String targetPeer,
            String deviceAddress, byte ttl, byte version, String route) {
        Log.d("BluetoothPacketBroadcaster", "Relayed " + type + " from " + sender + " (origin " + originPeer + " via "
                + sourceAddress + ") to " + targetPeer + " at " + deviceAddress + ", ttl " + ttl + ", v" + version
                + (route != null ? ", " + route : ""));
    }
}
