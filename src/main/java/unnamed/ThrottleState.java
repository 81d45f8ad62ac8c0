package unnamed;

import java.util.LinkedHashMap;

/** Per-thread times (thread id to millis), read and written under the INSTANCE lock. */
public final class ThrottleState {
    public static final ThrottleState INSTANCE = new ThrottleState();
    public static final LinkedHashMap<String, Long> cache = new LinkedHashMap<>();
}
