package unnamed;

/**
 * Stand-in for kotlin.coroutines.Continuation where compiled code passes it explicitly (a Java method whose last
 * parameter is Continuation itself reads as a suspend function in Kotlin).
 */
public interface Resumable extends kotlin.coroutines.Continuation<Object> {
}
