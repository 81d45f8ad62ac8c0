package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Compose runtime's CompositionLocalMap (also met as ad1, LocalValues): the provided values, read with the local's default behind them. */
public final class CompositionLocalMap {
    public static final CompositionLocalMap EMPTY = new CompositionLocalMap(new LinkedHashMap<>());
    public final Map<BaseStateHolder, Object> values;

    CompositionLocalMap(Map<BaseStateHolder, Object> values) {
        this.values = values;
    }

    public Object get(BaseStateHolder local) {
        if (values.containsKey(local)) {
            return values.get(local);
        }
        return ((LazyValueHolder) local.getState()).lazyValue.getValue();
    }

    public CompositionLocalMap plus(Map<BaseStateHolder, Object> provided) {
        Map<BaseStateHolder, Object> all = new LinkedHashMap<>(values);
        all.putAll(provided);
        return new CompositionLocalMap(all);
    }

    @Override
    public String toString() {
        return "CompositionLocalMap" + values.values();
    }
}
