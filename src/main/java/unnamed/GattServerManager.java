package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;

/** The local GATT server the BLE peers connect to, and its mesh characteristic that carries packets to them. */
public final class GattServerManager {
    public BluetoothGattServer gattServer;
    public BluetoothGattCharacteristic serviceCharacteristic;
}
