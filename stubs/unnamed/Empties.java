// Stands in for the Kotlin stdlib's EmptySet (emptySet()), handing on to kotlin-stdlib.
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class Empties {
    public static final Set EMPTY_SET = SetsKt.emptySet();
}
