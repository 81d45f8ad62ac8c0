/*
 * A Gson TypeAdapterFactory that handles only java.sql.Timestamp. It returns null for every other
 * type, so Gson moves on to its other factories.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import java.lang.invoke.VarHandle;
import java.sql.Timestamp;
import java.util.Date;

public class TimestampTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        // The raw type must be Timestamp exactly, so subclasses are not matched.
        if (typeToken.getRawType() == Timestamp.class) {
            // Timestamp values are delegated to the Date adapter from the same Gson.
            TypeAdapter dateAdapter = gson.getAdapter(Date.class);
            TimestampAdapter timestampAdapter = new TimestampAdapter();
            timestampAdapter.dateAdapter = dateAdapter;
            // The fence publishes dateAdapter before the adapter is returned.
            VarHandle.storeStoreFence();
            return timestampAdapter;
        }
        return null;
    }
}
