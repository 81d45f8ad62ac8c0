// Stands in for Compose UI's AndroidContentCaptureManager: the ids seen last time, events queued for the session.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ContentCaptureTracker {
    public LayoutHostView host;
    public HashMapBase map;
    public Object sessionId;
    public final List<ContentCaptureEvent> pendingEvents = new ArrayList<>();
    public EventSink eventChannel;
    public Object appearedNodes;
    public boolean appearPending;

    public abstract boolean hasChanges();

    public abstract Collection<Integer> visibleIds();

    public abstract void setVisibleIds(Collection<Integer> ids);

    public abstract void sendAppearEvents(Object root, Object appearedNodes);

    public abstract void flushEvents();
}
