package unnamed;

import java.util.LinkedHashMap;
import kotlinx.coroutines.CoroutineScope;

/** The bridge's file and voice-note transfers: pending by id, run on scope. */
public final class TransferManager {
    public LazyValue lazyFactory;
    public ServiceHook handler;
    public CoroutineScope scope;
    public LinkedHashMap pending;
    public BridgeDelegate delegate;
}
