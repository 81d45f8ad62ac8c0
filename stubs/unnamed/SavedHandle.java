// Stands in for AndroidX lifecycle's SavedStateHandle: restored values over the default arguments.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedHandle {
    public final Map<String, Object> values = new LinkedHashMap<>();
}
