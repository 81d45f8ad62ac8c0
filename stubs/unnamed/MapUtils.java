package unnamed;
// Stands in for the Kotlin stdlib's map helpers.

import java.util.Map;
import kotlin.collections.MapsKt;

/** Stand-in for the Kotlin stdlib's map helpers (MapsKt), handing on to kotlin-stdlib. */
public final class MapUtils {
    /** Map.toMap(): a read-only copy. */
    public static Map copyOf(Map map) {
        return MapsKt.toMap(map);
    }
}
