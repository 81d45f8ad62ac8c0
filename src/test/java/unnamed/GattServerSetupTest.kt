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

    private fun manager(granted: Boolean): GattServerManager {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        return GattServerManager(app, BluetoothPermissions(app), ConnectionRegistry(), CoroutineScope(Dispatchers.Unconfined))
    }

    @Test
    fun setupOpensTheServerWithTheMeshServiceAndReleaseClosesIt() = runBlocking {
        val m = manager(true)
        m.busy = true
        GattServerSetup(m, 1)()
        assertFalse(m.busy)
        val server = m.gattServer!!
        val service = server.getService(GattUuids.SERVICE_UUID)
        assertEquals(BluetoothGattService.SERVICE_TYPE_PRIMARY, service.type)
        val data = service.getCharacteristic(GattUuids.CHARACTERISTIC_UUID)
        assertEquals(0x1E, data.properties)
        assertEquals(0x11, data.permissions)
        assertEquals(0x11, data.getDescriptor(GattUuids.DESCRIPTOR_UUID).permissions)
        assertTrue(m.serviceCharacteristic === data)

        m.busy = true
        GattServerSetup(m, 0)()
        assertTrue(shadowOf(server).isClosed)
        assertNull(m.gattServer)
        assertFalse(m.busy)
    }

    @Test
    fun withoutPermissionNoServerOpensButTheStartIsReleased() = runBlocking {
        val m = manager(false)
        m.busy = true
        GattServerSetup(m, 1)()
        assertNull(m.gattServer)
        assertFalse(m.busy)
    }

    @Test
    fun theLinkStartOpensTheServerOnTheShadowAdapterAndStopClosesIt() {
        manager(true)
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val link = BluetoothConnectionManager()
        link.start(app, CoroutineScope(Dispatchers.Unconfined))
        val server = link.gattServerManager as GattServerManager
        assertTrue(link.isActive)
        assertTrue(server.gattServer!!.getService(GattUuids.SERVICE_UUID) != null)
        assertEquals(1, shadowOf(link.client.bleScanner).scanCallbacks.size)
        assertFalse(server.start())
        Thread.sleep(600)
        link.stop()
        Thread.sleep(300)
        assertNull(server.gattServer)
        assertFalse(link.isActive)
    }
}
