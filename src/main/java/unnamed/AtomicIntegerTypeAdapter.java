/*
 * Converts AtomicInteger values to and from JSON numbers with Gson's streaming reader and writer,
 * creating a new AtomicInteger for each number read and writing its current value.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerTypeAdapter extends TypeAdapter {
 @Override
 public final Object read(JsonReader reader) throws IOException {
  try {
   return new AtomicInteger(reader.nextInt());
  } catch (NumberFormatException e) {
   // A token that is not an int surfaces as Gson's syntax error rather than a bare
   // NumberFormatException.
   throw new JsonSyntaxException(e);
  }
 }

 @Override
 public final void write(JsonWriter writer, Object value) throws IOException {
  writer.value(((AtomicInteger) value).get());
 }
}
