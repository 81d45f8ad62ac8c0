package unnamed

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** The client's lifecycle: 0 follows the power profile (each change re-plans scanning), 1 stops scanning and drops the client links. */
class ClientLifecycleTask(private val manager: BleClientManager, unused: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            manager.settings.profile.collect { manager.onStateChanged(it as PowerProfile) }
            return
        }
        manager.stopScan()
        for (connection in manager.registry.connectedDevices.values) {
            try {
                connection.gatt.disconnect()
                connection.gatt.close()
            } catch (e: Exception) {
                Log.w("BluetoothGattClientManager", "Error closing client connection: ${e.message}")
            }
        }
        manager.registry.connectedDevices.clear()
        manager.registry.pendingConnections.clear()
        manager.registry.publishLinks()
    }
}

/** After a wait: 1 starts the scan, 0 restarts it (stop, then start while scanning is still wanted). */
class DelayedScanTask(private val delayMs: Long, private val manager: BleClientManager, unused: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        if (kind == 0) {
            manager.stopScan()
            if (!manager.scanActive) return
        }
        manager.startScan()
    }
}

/** The duty cycle of a power profile: scan for its on time, pause for its off time, until cancelled. */
class ProfileTask(private val manager: BleClientManager, private val profile: PowerProfile, unused: Any?, arity: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            manager.updateScanState(true)
            delay(profile.scanTiming.onMillis)
            manager.updateScanState(false)
            delay(profile.scanTiming.offMillis)
        }
    }
}

/** Watches a continuous scan: when no mesh device has been seen for a while, the scan is restarted. */
class ScanMonitorTask(private val manager: BleClientManager, unused: Any?, arity: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(CHECK_MS)
            val seen = manager.lastSeenMillis
            if (manager.scanActive && seen != 0L && System.currentTimeMillis() - seen > STALE_MS) {
                manager.scheduleScanRestart("no results", 1000L)
            }
        }
    }

    companion object {
        const val CHECK_MS = 10_000L
        const val STALE_MS = 30_000L
    }
}

/** A client link's gatt: 0 asks for the largest MTU once connected (its answer registers the link), 1 closes it. */
class ConnectionStateJob(private val gatt: BluetoothGatt, unused: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            gatt.requestMtu(517)
        } else {
            gatt.close()
        }
    }
}

/** Once notifications are asked for, the link is ready: its attempt is over and the mesh is told. */
class ServiceDiscoveryJob(private val address: String, private val manager: BleClientManager, private val device: BluetoothDevice, unused: Any?, arity: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.registry.pendingConnections.remove(address)
        Log.i("BluetoothGattClientManager", "Client link ready: $address")
        manager.backoff.onReady?.invoke(device)
    }
}
