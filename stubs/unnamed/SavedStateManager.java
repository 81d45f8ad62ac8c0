package unnamed;
// Stands in for the Gson instance.

import com.google.gson.Gson;
import java.io.IOException;

/** Stand-in for the Gson instance under its renamed name: adapters come from a real Gson. */
public final class SavedStateManager {
    public final Gson gson;

    public SavedStateManager(Gson gson) {
        this.gson = gson;
    }

    public TypeAdapter getAdapter(Class type) {
        com.google.gson.TypeAdapter adapter = gson.getAdapter(type);
        return new TypeAdapter() {
            @Override
            public Object read(JsonInput reader) throws IOException {
                return adapter.read(reader);
            }

            @Override
            public void write(JsonOutput writer, Object value) throws IOException {
                adapter.write(writer, value);
            }
        };
    }
}
