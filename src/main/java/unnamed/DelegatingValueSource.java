package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DelegatingValueSource implements ValueSource, Flow {

    public final MutableStateFlow source;
    private final Job job;

    public DelegatingValueSource(MutableStateFlow source, Job job) {
        this.source = source;
        this.job = job;
    }

    @Override
    public final Object collect(FlowCollector arg0, Continuation continuation) {
        // The result of source.collect is dropped, and callers always receive COROUTINE_SUSPENDED.
        source.collect(arg0, continuation);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public final Object getValue() {
        return source.getValue();
    }

    /** The flow this view reads, collected with its continuation passed. */
    public final StateStream getUpstream() {
        return source::collect;
    }
}
