// Stands in for AndroidX lifecycle's SavedStateHandlesVM: the handles by view-model key.
package unnamed;

import java.util.LinkedHashMap;

public final class SavedStateHandlesVM {
    public final LinkedHashMap handles = new LinkedHashMap();
}
