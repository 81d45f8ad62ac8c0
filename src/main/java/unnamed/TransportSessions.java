package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The open transport links by transport name ("BLE", ...). */
public final class TransportSessions {
    public static final ConcurrentHashMap<String, TransportSession> sessions = new ConcurrentHashMap<>();

    /** The link a packet from the sender goes out on for the given purpose: any non-BLE link, or null. */
    public static TransportSession find(String senderId, String kind) {
        for (java.util.Map.Entry<String, TransportSession> entry : sessions.entrySet()) {
            if (!"BLE".equals(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }
}
