package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerTypeAdapter extends TypeAdapter {
 @Override
 public final Object read(JsonInput reader) throws IOException {
  try {
   return new AtomicInteger(reader.nextInt());
  } catch (NumberFormatException e) {
   throw new JsonFormatException((Throwable) e);
  }
 }

 @Override
 public final void write(JsonOutput writer, Object value) throws IOException {
  writer.value(((AtomicInteger) value).get());
 }
}
