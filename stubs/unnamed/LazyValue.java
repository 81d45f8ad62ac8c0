package unnamed;
// Stands in for Kotlin's lazy {}.

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Stand-in for Kotlin's lazy {} (synchronized): hands on to kotlin.LazyKt.lazy. */
public final class LazyValue implements kotlin.Lazy<Object> {
    private final kotlin.Lazy<Object> lazy;

    public LazyValue(Function0<?> initializer) {
        this.lazy = LazyKt.lazy((Function0<Object>) initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
