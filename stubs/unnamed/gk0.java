// Stands in for kotlin Intrinsics / coroutine builders under their shrunk name (N is launch).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class gk0 {
    public static dl0 N(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return new dl0(Checks.launch(scope, context, start, block, mask));
    }
}
