/*
 * Holds a value built lazily from a Producer and, through resolveState, decides whether a cached
 * holder can be reused for a new ProvidedEntry or must be replaced by a fresh dynamic or static
 * holder. Subclasses supply buildRequest to turn an object into that request.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class BaseStateHolder {
    public LazyValueHolder state;

    public BaseStateHolder(Producer transform) {
        LazyValueHolder holder = new LazyValueHolder();
        // getClass() serves only as a null check, so a null transform fails here with
        // NullPointerException before any holder is published.
        transform.getClass();
        holder.lazyValue = new LazyValue(transform);
        // The fence orders the write of lazyValue before the write of state, so whoever sees state
        // also sees its filled lazyValue.
        VarHandle.storeStoreFence();
        this.state = holder;
    }

    public LocalValueHolder getState() {
        return state;
    }

    public abstract ProvidedEntry buildRequest(Object obj);

    public final LocalValueHolder resolveState(ProvidedEntry request, LocalValueHolder cached) {
        LocalValueHolder populated = null;

        if (cached instanceof DynamicHolder) {
            // a dynamic holder is reused and receives the new value
            if (request.dynamic) {
                DynamicHolder provided = (DynamicHolder) cached;
                populated = provided;
                provided.state.setValue(request.computeValue());
            }
        } else if (cached instanceof StaticHolder) {
            // a static holder is reused only while it already holds an equal value
            if ((request.explicitNull || request.rawValue != null) && !request.dynamic) {
                Object gathered = request.computeValue();
                StaticHolder provided = (StaticHolder) cached;
                if (Checks.areEqual(gathered, provided.value)) {
                    populated = provided;
                }
            }
        } else if (cached instanceof ComputedHolder) {
            // A ComputedHolder is never reused; this only null-checks the request and leaves
            // populated null.
            request.getClass();
        }

        if (populated == null) {
            if (request.dynamic) {
                Object initial = request.rawValue;
                // A request without a policy falls back to DefaultKey.DEFAULT.
                DefaultKey key = request.policy != null ? request.policy : DefaultKey.DEFAULT;
                ObservableState provider = new ObservableState(initial, key);
                DynamicHolder fresh = new DynamicHolder();
                fresh.state = provider;
                VarHandle.storeStoreFence();
                return fresh;
            }
            Object gathered = request.computeValue();
            return new StaticHolder(gathered);
        }
        return populated;
    }
}
