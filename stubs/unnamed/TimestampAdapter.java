package unnamed;
// Stands in for Gson's SqlTimestampTypeAdapter.

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/** Stand-in for Gson's SqlTimestampTypeAdapter: a java.sql.Timestamp read and written as a Date through the Date adapter. */
public final class TimestampAdapter extends TypeAdapter {
    public TypeAdapter dateAdapter;

    @Override
    public Object read(JsonReader reader) throws IOException {
        Date date = (Date) dateAdapter.read(reader);
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        dateAdapter.write(writer, value);
    }
}
