package unnamed;

public final class DelegatingValueSource implements ValueHolder, Task {

    public final MutableState source;
    private final JobHandle job;

    public DelegatingValueSource(MutableState source, ActiveJob job) {
        this.source = source;
        this.job = job;
    }

    @Override
    public final Object emit(ValueCollector arg0, Continuation continuation) {
        // The result of source.emit is dropped, and callers always receive COROUTINE_SUSPENDED.
        source.emit(arg0, continuation);
        return CoroutineSuspendState.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object getValue() {
        return source.getValue();
    }
}
