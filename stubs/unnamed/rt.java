package unnamed;
// Stands in for Compose UI's ProvideCommonCompositionLocals.

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Compose UI's ProvideCommonCompositionLocals: provides the owner and the given value, then runs the content. */
public final class rt {
    public static void a(SemanticsHost owner, Object provided, BiCallback content, Composer composer, int changed) {
        Map<Object, Object> values = new LinkedHashMap<>();
        values.put(xs.LOCAL_OWNER, owner);
        values.put(xs.LOCAL_PROVIDED, provided);
        composer.provideScoped(values, () -> content.invoke(composer, changed & 14));
    }
}
