// Stands in for AndroidX lifecycle's CreationExtras: the extras map.
package unnamed;

import java.util.LinkedHashMap;

public class CreationExtras {
    public final LinkedHashMap map = new LinkedHashMap();
}
