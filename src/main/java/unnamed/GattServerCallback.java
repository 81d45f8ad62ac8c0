package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothProfile;
import java.util.Arrays;

/**
 * The GATT server's callback: keeps the devices connected to this server in the registry, hands the packets
 * they write to the link's inbound path, answers their writes, and reports a device ready once it asks for
 * notifications and lost when it goes.
 */
public final class GattServerCallback extends BluetoothGattServerCallback {
    public final GattServerManager manager;

    public GattServerCallback(GattServerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            manager.registry.serverDevices.addIfAbsent(device);
            manager.registry.publishLinks();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            manager.registry.serverDevices.remove(device);
            String peerId = manager.registry.peerIdsByAddress.remove(device.getAddress());
            manager.registry.publishLinks();
            manager.backoff.handleDisconnect(device, null, peerId);
        }
    }

    /** A packet written to the data characteristic, decoded as the client side decodes one. */
    @Override
    public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic,
            boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
        ProtocolPacket packet = GattClientCallback.decode(value);
        if (packet != null) {
            manager.backoff.handlePacket(packet, EventLogEntry.toHex(packet.senderId), device, null);
        }
        respond(device, requestId, responseNeeded, offset);
    }

    /** The device subscribes to notifications: its link is ready. */
    @Override
    public void onDescriptorWriteRequest(BluetoothDevice device, int requestId, BluetoothGattDescriptor descriptor,
            boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
        respond(device, requestId, responseNeeded, offset);
        if (Arrays.equals(value, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) && manager.backoff.onReady != null) {
            manager.backoff.onReady.invoke(device);
        }
    }

    private void respond(BluetoothDevice device, int requestId, boolean responseNeeded, int offset) {
        BluetoothGattServer server = manager.gattServer;
        if (responseNeeded && server != null) {
            server.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, null);
        }
    }
}
