// Stands in for Kotlin's error(message).
package unnamed;

public final class ErrorsHolder {
    private ErrorsHolder() {
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
