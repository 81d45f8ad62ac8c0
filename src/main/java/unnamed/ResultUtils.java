package unnamed;

/** Shared static helpers of the app, merged into one class. */
public abstract class ResultUtils {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
