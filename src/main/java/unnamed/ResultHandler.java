package unnamed;

/** Takes a result the caller has no use for. */
public final class ResultHandler {
    public static void consume(Object result) {
    }
}
