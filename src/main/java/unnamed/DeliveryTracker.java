package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;

/** Delivery and read receipts: the queue, pending by message id, delivered and read ids. */
public final class DeliveryTracker {
    public List queue;
    public Map pendingById;
    public Set delivered;
    public Set read;
    public CoroutineScope scope;
    public Object callback;
}
