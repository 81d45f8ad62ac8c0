package unnamed;
// Stands in for Gson's TypeAdapter.

import java.io.IOException;

/** Stand-in for Gson's TypeAdapter under its renamed name: reads and writes one type through Gson's reader and writer. */
public abstract class TypeAdapter {
    public abstract Object read(JsonInput reader) throws IOException;

    public abstract void write(JsonOutput writer, Object value) throws IOException;
}
