/*
 * Tests the GATT server side of the Bluetooth link under Robolectric shadows. GattServerSetup case
 * 1 opens the server with the mesh service and case 0 closes it, and both clear the manager's busy
 * flag. GattServerCallback turns writes, subscriptions and disconnects into callbacks on the
 * manager's backoff. Without permissions no server opens, and BluetoothConnectionManager starts
 * and stops the whole link.
 */
package unnamed

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GattServerSetupTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Grants the scan, connect and advertise permissions only when asked. The manager's scope uses
     * Dispatchers.Unconfined, so launched work runs in the calling thread until its first
     * suspension.
     */
    private fun manager(granted: Boolean): GattServerManager {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        return GattServerManager(app, BluetoothPermissions(app), ConnectionRegistry(), CoroutineScope(Dispatchers.Unconfined))
    }

    @Test
    fun setupOpensTheServerWithTheMeshServiceAndReleaseClosesIt() = runBlocking {
        val m = manager(true)
        // busy is set by hand to check that setup releases it when done.
        m.busy = true
        GattServerSetup(m, 1)()
        assertFalse(m.busy)
        val server = m.gattServer!!
        val service = server.getService(GattUuids.SERVICE_UUID)
        assertEquals(BluetoothGattService.SERVICE_TYPE_PRIMARY, service.type)
        val data = service.getCharacteristic(GattUuids.CHARACTERISTIC_UUID)
        // Pins the exact property and permission masks of the data characteristic and of its
        // descriptor.
        assertEquals(0x1E, data.properties)
        assertEquals(0x11, data.permissions)
        assertEquals(0x11, data.getDescriptor(GattUuids.DESCRIPTOR_UUID).permissions)
        // The manager keeps the very characteristic object that was registered on the server.
        assertTrue(m.serviceCharacteristic === data)

        m.busy = true
        GattServerSetup(m, 0)()
        assertTrue(shadowOf(server).isClosed)
        assertNull(m.gattServer)
        assertFalse(m.busy)
    }

    @Test
    fun serverWritesGoInboundAndAreAnsweredASubscriberIsReadyADisconnectIsLost() = runBlocking {
        val m = manager(true)
        GattServerSetup(m, 1)()
        val got = mutableListOf<Any?>()
        m.backoff = ReconnectBackoff(m.registry).apply {
            onPacket = BiCallback { _, s -> got.add(s) }; onReady = Action { got.add(it) }; onPeerLost = Action { got.add(it) }
        }
        val cb = GattServerCallback(m)
        val d = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:01")
        // newState 2 is BluetoothProfile.STATE_CONNECTED; the later 0 is STATE_DISCONNECTED.
        cb.onConnectionStateChange(d, 0, 2)
        // The device's own packet (ttl 7) names its peer; a relayed one (ttl 6) does not.
        for (t in 7 downTo 6) cb.onCharacteristicWriteRequest(d, t, null, false, true, 0, ComposeRuntimeUtils.encodePacket(
            ProtocolPacket(1, 2, byteArrayOf(1, 2, 3, 4, 5, 6, 7, t.toByte()), null, 5L, byteArrayOf(9), null, t.toByte(), null), true))
        // Both writes asked for a response, so the shadow server records two.
        assertEquals(2, shadowOf(m.gattServer).responses.size)
        cb.onDescriptorWriteRequest(d, 8, null, false, false, 0, android.bluetooth.BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
        cb.onConnectionStateChange(d, 0, 0)
        // Expected order: the two packets' sender ids, where bytes 1 to 7 followed by the ttl give
        // "0102030405060707" and "0102030405060706"; then the device reported ready after its
        // notification subscription; then the ttl-7 peer reported lost; then false in the power
        // stream's replay cache.
        assertEquals(listOf("0102030405060707", "0102030405060706", d, "0102030405060707", false), got + Signals.powerStream.flow.replayCache)
    }

    @Test
    fun withoutPermissionNoServerOpensButTheStartIsReleased() = runBlocking {
        val m = manager(false)
        m.busy = true
        // Even without permissions, setup clears busy, so the start is released.
        GattServerSetup(m, 1)()
        assertNull(m.gattServer)
        assertFalse(m.busy)
    }

    @Test
    fun theLinkStartOpensTheServerOnTheShadowAdapterAndStopClosesIt() {
        // Called only for its permission grants.
        manager(true)
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val link = BluetoothConnectionManager()
        link.start(app, CoroutineScope(Dispatchers.Unconfined))
        val server = link.gattServerManager as GattServerManager
        assertTrue(link.isActive)
        assertTrue(server.gattServer!!.getService(GattUuids.SERVICE_UUID) != null)
        assertEquals(1, shadowOf(link.client.bleScanner).scanCallbacks.size)
        // Starting an already running server returns false.
        assertFalse(server.start())
        // The sleeps give the link's asynchronous start and stop work time to finish before the
        // checks.
        Thread.sleep(600)
        link.stop()
        Thread.sleep(300)
        assertNull(server.gattServer)
        assertFalse(link.isActive)
    }
}
