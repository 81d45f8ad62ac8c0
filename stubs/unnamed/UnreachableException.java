// Stands in for kotlin.KotlinNothingValueException (a final Kotlin class): thrown after a call that returns Nothing.
package unnamed;

public final class UnreachableException extends RuntimeException {
}
