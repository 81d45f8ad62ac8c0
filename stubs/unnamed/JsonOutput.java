package unnamed;
// Stands in for Gson's JsonWriter.

import java.io.Writer;

/** Stand-in for Gson's JsonWriter under its renamed name: Gson's writer itself. */
public class JsonOutput extends com.google.gson.stream.JsonWriter {
    public JsonOutput(Writer out) {
        super(out);
    }
}
