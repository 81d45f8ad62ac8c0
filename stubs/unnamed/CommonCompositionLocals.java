package unnamed;
// Stands in for Compose UI's ProvideCommonCompositionLocals.

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Compose UI's ProvideCommonCompositionLocals: provides the owner and the given value, then runs the content. */
public final class CommonCompositionLocals {
    public static void provide(SemanticsHost owner, Object provided, BiCallback content, Composer composer, int changed) {
        Map<Object, Object> values = new LinkedHashMap<>();
        values.put(AndroidCompositionLocals.LOCAL_OWNER, owner);
        values.put(AndroidCompositionLocals.LOCAL_PROVIDED, provided);
        composer.provideScoped(values, () -> content.invoke(composer, changed & 14));
    }
}
