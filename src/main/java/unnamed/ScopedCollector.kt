package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The BLE link's reaction to one network setting that ActionSuspendLambda collects, by index: 0, the GATT
 * server toggle, opens or closes the server when it changes; 1 and 2, the two toggles the client's
 * isGattClientEnabled reads, start or stop the client; 3, the connection limits (overall, server, client),
 * drop the client links and server devices past them.
 */
class ScopedCollector(@JvmField val index: Int) : FlowCollector<Any?> {
  @JvmField var scope: CoroutineScope? = null
  @JvmField var handler: BluetoothConnectionManager? = null

  override suspend fun emit(value: Any?) {
    val link = handler!!
    val server = link.gattServerManager as GattServerManager
    when (index) {
      0 -> if (server.enabled != value) {
        server.enabled = value as Boolean
        if (value) server.start() else server.stop()
      }
      1, 2 -> if (BleClientManager.isGattClientEnabled()) link.client.startClient() else link.client.stopClient()
      else -> {
        val (overall, servers, clients) = value as Triple<*, *, *>
        val total = (overall as Number).toInt()
        link.registry.connectedDevices.values.drop(minOf(total, (clients as Number).toInt())).forEach { it.gatt.disconnect() }
        link.registry.serverDevices.drop(minOf(total, (servers as Number).toInt())).forEach { server.gattServer?.cancelConnection(it) }
      }
    }
  }
}
