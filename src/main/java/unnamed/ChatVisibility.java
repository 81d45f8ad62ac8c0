package unnamed;

import java.util.Collections;

/** Which private chat the watch shows now, and the unread count per peer. */
public final class ChatVisibility {
    public static final Object LOCK = new Object();
    public static volatile boolean chatOpen;
    public static volatile String openPeerId;
    public static final StateCell unreadCounts = new StateCell(Collections.emptyMap());
}
