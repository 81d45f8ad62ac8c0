package unnamed;
// Stands in for a coroutine exception handler's receiver: told of a failure.
public interface FailureSink {
    void onFailure(Throwable error);
}
