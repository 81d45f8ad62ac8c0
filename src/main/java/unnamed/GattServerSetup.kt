/*
 * Opens or tears down a Bluetooth GATT server on a shared manager, chosen by mode. Mode 0 prepares
 * the manager, waits 100 ms and releases it. Any other mode, when permissions are granted, closes
 * any existing server. If the manager is enabled, it then opens a new server with a
 * GattServerCallback and registers one primary service holding one read/write/notify
 * characteristic with one descriptor. The setup path always ends by waiting 300 ms and releasing
 * the manager, even when permissions or enabled are false.
 */
package unnamed

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.util.Log
import kotlinx.coroutines.delay

class GattServerSetup(
    private val manager: GattServerManager,
    private val mode: Int // 0 for release, 1 for setup
) {
    suspend operator fun invoke() {
        // Only 0 takes the release path; any other value, not just 1, falls through to setup.
        if (mode == 0) {
            // Release logic
            manager.prepare()
            delay(100L)
            manager.release()
            return
        }

        // Setup logic
        if (manager.permissions.hasPermissions()) {
            val callback = GattServerCallback(manager)
            if (manager.gattServer != null) {
                try {
                    // A failure to close is logged and swallowed so that setup still goes on to
                    // open a new server.
                    manager.gattServer?.close()
                } catch (e: Exception) {
                    Log.w("BluetoothGattServerManager", "Error closing existing GATT server: ${e.message}")
                }
            }
            
            // Blocks the calling thread for 100 ms between closing the old server and opening the
            // new one, unlike the suspending delay calls.
            Thread.sleep(100)

            if (manager.enabled) {
                // The new server replaces the manager's reference; if this yields null, the safe
                // call on addService below skips registering the service.
                manager.gattServer = manager.bluetoothManager.openGattServer(manager.context, callback)
                
                // Create the characteristic
                manager.serviceCharacteristic = BluetoothGattCharacteristic(
                    GattUuids.CHARACTERISTIC_UUID,
                    BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE or
                        BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE
                )
                
                // Add descriptor
                val descriptor = BluetoothGattDescriptor(
                    GattUuids.DESCRIPTOR_UUID,
                    BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE
                )
                manager.serviceCharacteristic?.addDescriptor(descriptor)
                
                // Create the service
                val service = BluetoothGattService(
                    GattUuids.SERVICE_UUID,
                    BluetoothGattService.SERVICE_TYPE_PRIMARY
                )
                service.addCharacteristic(manager.serviceCharacteristic)
                
                // The service is registered only after its characteristic and that
                // characteristic's descriptor are fully assembled.
                manager.gattServer?.addService(service)
                
                Log.i("BluetoothGattServerManager", "GATT server setup complete")
            }
        }
        
        // Final delay
        delay(300L)
        // Release runs on the setup path too, whether or not a server was opened.
        manager.release()
    }
}
