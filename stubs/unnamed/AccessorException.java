package unnamed;

/** Stand-in for Gson's JsonIOException (final there): a Gson JsonParseException for a failed accessor. */
public final class AccessorException extends com.google.gson.JsonParseException {
    public AccessorException(String message, Throwable cause) {
        super(message, cause);
    }
}
