/*
 * Drives BleClientManager through Robolectric's Bluetooth shadows: starting and scanning, triaging
 * scan results by signal strength, bringing a link up through the MTU change and service
 * discovery, dropping it on disconnect, and decoding notifications into packets. client() grants
 * permissions, enables the adapter and wires a fresh registry, backoff and settings on an
 * unconfined scope, so each test starts with no connections. advert() builds a raw advertisement
 * carrying the mesh service UUID and eight bytes of service data, which the client accepts as a
 * mesh device.
 */
package unnamed

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BleClientTest {
    private val app = RuntimeEnvironment.getApplication()
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    private fun client(): BleClientManager {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE)
        shadowOf(adapter).setEnabled(true)
        val registry = ConnectionRegistry()
        return BleClientManager().apply {
            // Unconfined, so coroutines the client launches run inline, before its calls return.
            scope = CoroutineScope(Dispatchers.Unconfined); this.registry = registry; settings = PowerStateManager(app)
            // The backoff shares the client's registry, so both see the same pending and connected
            // devices.
            backoff = ReconnectBackoff(registry); context = app; permissions = BluetoothPermissions(app)
            bluetoothAdapter = adapter; bleScanner = adapter.bluetoothLeScanner
        }
    }

    private fun advert(rssi: Int, address: String = "AA:BB:CC:DD:EE:FF"): ScanResult {
        val uuid = GattUuids.SERVICE_UUID
        // The service UUID as 16 little-endian bytes, low half first, as 128-bit UUIDs appear in
        // advertising data.
        val le = java.nio.ByteBuffer.allocate(16).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .putLong(uuid.leastSignificantBits).putLong(uuid.mostSignificantBits).array()
        // Two AD structures: length 17 = type 0x07 (complete 128-bit UUID list) + 16 UUID bytes,
        // and length 25 = type 0x21 (128-bit service data) + 16 UUID bytes + 8 data bytes.
        val bytes = byteArrayOf(17, 0x07) + le + byteArrayOf(25, 0x21) + le + byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)
        // ScanRecord.parseFromBytes is not public API, so it is called by reflection.
        val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java).invoke(null, bytes) as ScanRecord
        return ScanResult(adapter.getRemoteDevice(address), record, rssi, 0L)
    }

    @Test
    fun startClientThenScanRegistersTheMeshFilteredScan() {
        val c = client()
        assertTrue(c.startClient())
        c.startScan()
        assertTrue(c.scanning)
        assertEquals(1, shadowOf(adapter.bluetoothLeScanner).scanCallbacks.size)
        shadowOf(adapter).setEnabled(false)
        // With the adapter off, startClient reports failure.
        assertFalse(client().apply { shadowOf(adapter).setEnabled(false) }.startClient())
    }

    @Test
    fun scanResultTriageConnectsOnceThenHoldsThePendingAttempt() {
        val c = client()
        // Too weak at -90: no connection attempt is recorded.
        c.onScanResult(advert(-90))
        assertTrue(c.registry.pendingConnections.isEmpty())
        c.onScanResult(advert(-70))
        assertEquals(1, c.registry.pendingConnections["AA:BB:CC:DD:EE:FF"]!!.attempts)
        // A repeat result while the attempt is pending opens no second GATT connection.
        c.onScanResult(advert(-70))
        val device = adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF")
        assertEquals(1, shadowOf(device).bluetoothGatts.size)
        val cb = shadowOf(shadowOf(device).bluetoothGatts[0]).gattCallback as GattClientCallback
        // The callback is labelled with the eight service-data bytes as hex.
        assertEquals("0102030405060708", cb.label)
    }

    @Test
    fun linkBringUpRegistersOnMtuAndSubscribesAfterDiscoveryAndDisconnectDropsIt() {
        val c = client()
        c.onScanResult(advert(-70))
        val device = adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF")
        val gatt: BluetoothGatt = shadowOf(device).bluetoothGatts[0]
        val cb = shadowOf(gatt).gattCallback as GattClientCallback
        val service = BluetoothGattService(GattUuids.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val data = BluetoothGattCharacteristic(GattUuids.CHARACTERISTIC_UUID, 0x1E, 0x11)
        data.addDescriptor(BluetoothGattDescriptor(GattUuids.DESCRIPTOR_UUID, 0x11))
        service.addCharacteristic(data)
        shadowOf(gatt).addDiscoverableService(service)
        // After an MTU change with status 0, the device is registered as connected under this
        // callback's tag.
        cb.onMtuChanged(gatt, 185, 0)
        assertEquals(cb.tag, c.registry.connectedDevices["AA:BB:CC:DD:EE:FF"]!!.tag)
        cb.onServicesDiscovered(gatt, 0)
        assertTrue(c.registry.connectedDevices["AA:BB:CC:DD:EE:FF"]!!.characteristic === data)
        // Discovery finds the data characteristic and subscribes by writing the
        // enable-notification value to its descriptor.
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, data.getDescriptor(GattUuids.DESCRIPTOR_UUID).value)
        var lost: Any? = null
        // The address must map to a peer id for the disconnect to report which peer was lost.
        c.registry.peerIdsByAddress["AA:BB:CC:DD:EE:FF"] = "0102030405060708"
        c.backoff.onPeerLost = Action { lost = it; Unit }
        // Disconnecting empties connectedDevices, reports the mapped peer id to onPeerLost and
        // closes the GATT.
        cb.onConnectionStateChange(gatt, 8, BluetoothProfile.STATE_DISCONNECTED)
        assertTrue(c.registry.connectedDevices.isEmpty())
        assertEquals("0102030405060708", lost)
        assertTrue(shadowOf(gatt).isClosed)
    }

    @Test
    fun notificationsDecodeIntoPacketsByHexSender() {
        val c = client()
        c.onScanResult(advert(-70))
        val gatt: BluetoothGatt = shadowOf(adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF")).bluetoothGatts[0]
        val cb = shadowOf(gatt).gattCallback as GattClientCallback
        // The sender is the eight bytes 01..08, which reach onPacket as the hex string
        // "0102030405060708".
        val pkt = ProtocolPacket(1, 2, byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8), null, 5L, byteArrayOf(9), null, 3, null)
        val got = mutableListOf<Any?>()
        c.backoff.onPacket = BiCallback { p, s -> got.add(s); got.add((p as ProtocolPacket).payload[0]); Unit }
        val ch = BluetoothGattCharacteristic(GattUuids.CHARACTERISTIC_UUID, 0x1E, 0x11)
        // The notified value is the encoded packet, as a peer's server would send it.
        ch.value = ComposeRuntimeUtils.encodePacket(pkt, true)
        cb.onCharacteristicChanged(gatt, ch)
        assertEquals(listOf<Any?>("0102030405060708", 9.toByte()), got)
    }
}
