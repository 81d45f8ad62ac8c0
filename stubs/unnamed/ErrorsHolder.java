// Stands in for Kotlin's error(message).
package unnamed;

public final class ErrorsHolder {
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
