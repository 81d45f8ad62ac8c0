package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

public final class GattClientCallback extends BluetoothGattCallback {

    public final BleClientManager manager;
    public final String address;
    public final String tag;
    public final int connectionId;
    public final String label;
    public final BluetoothDevice device;

    public GattClientCallback(BleClientManager clientManager, String address, String tag, int connectionId, String label, BluetoothDevice device) {
        this.manager = clientManager;
        this.address = address;
        this.tag = tag;
        this.connectionId = connectionId;
        this.label = label;
        this.device = device;
    }

    /**
     * Callback triggered as a result of a remote characteristic notification.
     *
     * @param gatt           GATT client the characteristic is associated with
     * @param characteristic Characteristic that has been updated as a result
     *                       of a remote notification event.
     */
    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        ProtocolPacket parsed = decode(value);

        if (parsed != null) {
            // Builds the sender key from senderId split into chunks of 8 and joined by the lambda.
            String macHex = EventLogEntry.toHex(parsed.senderId);

            manager.backoff.handlePacket(parsed, macHex, gatt.getDevice(), this.tag);
        } else {
            Log.d("BluetoothGattClientManager", "Failed to parse packet from " + gatt.getDevice().getAddress() + ", size: " + value.length + " bytes");
        }
    }

    /** A frame from a link as a packet (the GATT server's writes are read the same way); null when it is none. */
    static ProtocolPacket decode(byte[] value) {
        BiCallback decompressor = (data, size) -> CompressionUtil.decompress((byte[]) data, (Integer) size);
        // The raw bytes are decoded first and the unwrapped form only as a fallback.
        ProtocolPacket parsed = ComposeRuntimeUtils.decodePacket(value, decompressor);
        if (parsed == null) {
            // retry on the unwrapped bytes, unless unwrapping changed nothing
            byte[] unwrapped = PacketFraming.unwrap(value);
            // If unwrapping returns identical bytes, a second decode would fail the same way, so
            // it is skipped.
            if (Arrays.equals(unwrapped, value)) {
                parsed = null;
            } else {
                parsed = ComposeRuntimeUtils.decodePacket(unwrapped, decompressor);
            }
        }
        return parsed;
    }

    /**
     * Callback reporting the result of a characteristic write operation.
     *
     * @param gatt GATT client invoked {@link BluetoothGatt#writeCharacteristic}
     * @param characteristic Characteristic that was written to the associated
     *                             remote device.
     * @param status The result of the write operation
     *               {@link BluetoothGatt#GATT_SUCCESS} if the operation succeeds.
     */
    @Override
    public final void onCharacteristicWrite(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic,
                                            int status
    ) {
        // Only writes to the data characteristic complete a tracked operation. The status is
        // forwarded as is, so failed writes complete too.
        if (Checks.areEqual(characteristic.getUuid(), GattUuids.CHARACTERISTIC_UUID)) {
            ReconnectBackoff backoff = manager.backoff;
            String deviceAddress = gatt.getDevice().getAddress();
            OperationTracker tracker = (OperationTracker) backoff.session.tracker;
            tracker.complete(new OperationKey(deviceAddress, tag, OperationType.CLIENT_WRITE), status);
        }
    }

    /**
     * Callback indicating when GATT client has connected/disconnected to/from a remote
     * GATT server.
     *
     * @param gatt GATT client
     * @param status       Status of the connect or disconnect operation.
     *                     {@link BluetoothGatt#GATT_SUCCESS} if the operation succeeds.
     * @param newState     Returns the new connection state. Can be one of {@link
     *                     BluetoothProfile#STATE_DISCONNECTED} or {@link
     *                     BluetoothProfile#STATE_CONNECTED}
     */
    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // Only a successful connect starts the job. A connected state reported with an error
        // status, and any other state, is ignored.
        if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
            Checks.launch(
                    manager.scope,
                    null,
                    null,
                    new ConnectionStateJob(gatt, null, 0),
                    3
            );
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Log.w(
                        "BluetoothGattClientManager",
                        "Disconnected from " + address + " with error status " + status + " (client)"
                );
            } else {
                Log.i("BluetoothGattClientManager", "Disconnected from " + address + " (client)");
            }

            // Looked up before unregistering, so handleDisconnect gets the tag as it stood before
            // unregister ran.
            String workTagForDevice = (String) ((ConcurrentHashMap) manager.registry.peerIdsByAddress).get(address);
            manager.registry.unregister(address, tag);
            ReconnectBackoff backoff = manager.backoff;
            BluetoothDevice bluetoothDevice = gatt.getDevice();
            backoff.handleDisconnect(bluetoothDevice, tag, workTagForDevice);
            Checks.launch(
                    manager.scope,
                    null,
                    null,
                    new ConnectionStateJob(gatt, null, 1),
                    3
            );
        }
    }


    /**
     * Callback indicating the MTU for a given device connection has changed.
     *
     * @param gatt GATT client
     * @param mtu  The new MTU size
     * @param status      {@link BluetoothGatt#GATT_SUCCESS} if the MTU has been changed
     *                     successfully
     */
    @Override
    public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        String peerId = gatt.getDevice().getAddress();

        if (status == BluetoothGatt.GATT_SUCCESS) {
            // The connection is registered only after the MTU succeeds, and service discovery
            // starts only after that registration.
            manager.registry.register(
                    peerId,
                    new ClientConnection(gatt.getDevice(), gatt, connectionId, true, label, tag, 36)
            );

            gatt.discoverServices();
        } else {
            Log.w("BluetoothGattClientManager", "MTU negotiation failed for " + peerId + " with status: " + status + ". Disconnecting.");
            // On a failed MTU nothing is registered, and cleanup is left to the disconnect path.
            gatt.disconnect();
        }
    }

    /**
     * Callback invoked when the list of remote services, characteristics and descriptors
     * for the remote device have been updated, ie new services have been discovered.
     *
     * @param gatt GATT client invoked {@link BluetoothGatt#discoverServices}
     * @param status       {@link BluetoothGatt#GATT_SUCCESS} if the remote device
     *                     has been explored successfully.
     */
    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // Each missing step (discovery status, service, characteristic, descriptor) ends in a
        // disconnect rather than a half-set-up link.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            Log.e("BluetoothGattClientManager", "Client: Service discovery failed with status " + status + " for " + address);
            gatt.disconnect();
            return;
        }

        BluetoothGattService service = gatt.getService(GattUuids.SERVICE_UUID);
        if (service == null) {
            Log.e("BluetoothGattClientManager", "Client: Required service not found for " + address);
            gatt.disconnect();
            return;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(GattUuids.CHARACTERISTIC_UUID);
        if (characteristic == null) {
            Log.e("BluetoothGattClientManager", "Client: Required characteristic not found for " + address);
            gatt.disconnect();
            return;
        }

        ConnectionRegistry registry = manager.registry;
        // The check and the replace happen under the lock. The entry is replaced only if it still
        // carries this callback's tag, so a newer connection for the same address is left alone.
        synchronized (registry.lock) {
            ClientConnection existing = (ClientConnection) ((ConcurrentHashMap) registry.connectedDevices).get(address);
            if (existing != null && Checks.areEqual(existing.tag, tag)) {
                // store a copy of the connection that carries the characteristic
                ConcurrentHashMap connections = (ConcurrentHashMap) registry.connectedDevices;
                connections.put(address, new ClientConnection(existing.device, existing.gatt, characteristic,
                        existing.connectionId, existing.active, existing.timestamp, existing.label, existing.tag));
            }
        }

        // This enables notifications locally; the remote peer only starts sending them once the
        // descriptor write below reaches it.
        gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(GattUuids.DESCRIPTOR_UUID);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);

            // The job is launched right after the descriptor write is issued, not after that write
            // completes.
            Checks.launch(
                    manager.scope,
                    null,
                    null,
                    new ServiceDiscoveryJob(address, manager, device, null, 3),
                    3
            );
        } else {
            Log.e("BluetoothGattClientManager", "Client: CCCD descriptor not found for " + address);
            gatt.disconnect();
        }
    }
}
