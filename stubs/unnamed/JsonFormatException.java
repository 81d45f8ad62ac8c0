package unnamed;

/** Stand-in for Gson's JsonSyntaxException (final there): a Gson JsonParseException for malformed input. */
public final class JsonFormatException extends com.google.gson.JsonParseException {
    public JsonFormatException(Throwable cause) {
        super(cause);
    }
}
