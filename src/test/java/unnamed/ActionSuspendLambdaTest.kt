/*
 * Starts the mesh service under Robolectric with Bluetooth enabled and permissions granted, then
 * switches two network-metrics toggles off and back on together. After each switch it polls until
 * the GATT server and client have settled, and checks that the server's enabled flag, its open
 * server and the client's running flag all follow the toggle.
 */
package unnamed

import android.bluetooth.BluetoothAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

/** ActionSuspendLambda as the service's link runs it: the network settings it collects act on the link. */
@RunWith(RobolectricTestRunner::class)
class ActionSuspendLambdaTest {
    /**
     * Checks done up to 40 times and sleeps 50 ms after each false result, so it waits about two
     * seconds at most; it never fails on its own and leaves that to the assertion.
     */
    private fun waitFor(done: () -> Boolean) = repeat(40) { if (!done()) Thread.sleep(50) }

    @Test
    fun theTogglesCloseAndReopenTheServerAndStopAndRestartTheClient() {
        val app = RuntimeEnvironment.getApplication()
        Shadows.shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.BLUETOOTH_ADVERTISE")
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val link = EncryptionService(app).services.connectionManager.connectionManager
        val server = link.gattServerManager as GattServerManager
        val metrics = NetworkMetrics.HOLDER.instance()
        // Waits for an open, idle server before the first switch, so the test starts from a
        // settled state.
        waitFor { server.gattServer != null && !server.busy }
        // Off first and then on, so both the close-and-stop path and the reopen-and-restart path
        // are checked.
        for (on in listOf(false, true)) {
            metrics.routeToggle.source.value = on
            metrics.detailToggle.source.value = on
            waitFor { (server.gattServer != null) == on && link.client.running == on && !server.busy }
            assertEquals(listOf(on, on, on), listOf(server.enabled, server.gattServer != null, link.client.running))
        }
    }
}
