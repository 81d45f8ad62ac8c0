package unnamed;
// Stands in for Gson's JsonReader.

import java.io.Reader;

/** Stand-in for Gson's JsonReader under its renamed name: Gson's reader itself. */
public class JsonInput extends com.google.gson.stream.JsonReader {
    public JsonInput(Reader in) {
        super(in);
    }
}
