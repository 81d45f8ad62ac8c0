// Stands in for AndroidX lifecycle's ViewModelStore: view models by key.
package unnamed;

import java.util.LinkedHashMap;

public final class ViewModelStore {
    public final LinkedHashMap<String, Object> map = new LinkedHashMap<>();
}
