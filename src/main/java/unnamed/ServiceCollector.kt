package unnamed

import com.bitchat.watch.service.WearMeshForegroundService
import kotlinx.coroutines.flow.FlowCollector

/** Takes the mesh's messages into the watch service: each goes to its message handler (CaseDispatcher case 10). */
class ServiceCollector : FlowCollector<Any?> {
  var service: WearMeshForegroundService? = null

  override suspend fun emit(value: Any?) {
    if (value is Message) {
      CaseDispatcher(1, service, WearMeshForegroundService::class.java, "onMessage", "", 0, 10).invoke(value)
    }
  }
}
