package unnamed;

/** Stand-in for Compose runtime's ScopeMap factory and mutableStateOf, and for Result.throwOnFailure and Job.invokeOnCompletion (handing on to kotlin-stdlib / kotlinx-coroutines). */
public final class RuntimeUtils {
    public static java.util.HashMap<Object, ObjectSet> newScopeMap() {
        return new java.util.HashMap<>();
    }

    /** mutableStateOf(value) with the structural-equality policy. */
    public static ObservableState mutableStateOf(Object value) {
        return new ObservableState(value);
    }

    public static void throwOnFailure(Object result) {
        ResultUtils.throwOnFailure(result);
    }

    /** invokeOnCompletion(handler) with invokeImmediately as given. */
    public static kotlinx.coroutines.DisposableHandle invokeOnCompletion(kotlinx.coroutines.Job job, boolean invokeImmediately, kotlin.jvm.functions.Function1 handler) {
        return job.invokeOnCompletion(false, invokeImmediately, handler);
    }
}
