package unnamed;

import java.util.List;

/** Published on NetworkMetrics.updates for a routed packet: sender, hops and recipient as hex. */
public final class RouteEvent {
    public List path;
}
