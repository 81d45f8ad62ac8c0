// Stands in for Kotlin's error(message) under the name DefaultValueProvider calls; hands on to Errors.illegalState.
package unnamed;

public final class ErrorHelper {
    public static void raise(String message) {
        Errors.illegalState(message);
    }
}
