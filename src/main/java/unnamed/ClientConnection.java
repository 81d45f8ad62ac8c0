package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * A link this device opened as GATT client: the remote device, its gatt, the data characteristic once
 * discovered, the RSSI it was seen with, whether this side is the client, when it was made, the
 * advertised peer id and the tag of the callback that made it.
 */
public final class ClientConnection {
    public final BluetoothDevice device;
    public final BluetoothGatt gatt;
    public final BluetoothGattCharacteristic characteristic;
    public final int connectionId;
    public final boolean active;
    public final long timestamp;
    public final String label;
    public final String tag;

    public ClientConnection(BluetoothDevice device, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
            int connectionId, boolean active, long timestamp, String label, String tag) {
        this.device = device;
        this.gatt = gatt;
        this.characteristic = characteristic;
        this.connectionId = connectionId;
        this.active = active;
        this.timestamp = timestamp;
        this.label = label;
        this.tag = tag;
    }

    /** The default-arguments form: mask bit 2 leaves the characteristic null, bit 5 stamps the time now. */
    public ClientConnection(BluetoothDevice device, BluetoothGatt gatt, int connectionId, boolean active, String label,
            String tag, int mask) {
        this(device, gatt, null, connectionId, active, System.currentTimeMillis(), label, tag);
    }
}
