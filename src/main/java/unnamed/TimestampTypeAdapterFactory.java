package unnamed;

import java.lang.invoke.VarHandle;
import java.sql.Timestamp;
import java.util.Date;

public class TimestampTypeAdapterFactory implements AdapterFactory {
    @Override
    public final TypeAdapter create(SavedStateManager savedStateManager, TypeDescriptor typeDescriptor) {
        // Only java.sql.Timestamp is handled; every other type gets null.
        if (typeDescriptor.getRawType() == Timestamp.class) {
            // Timestamp values are delegated to the Date adapter from the same manager.
            TypeAdapter dateAdapter = savedStateManager.getAdapter(Date.class);
            TimestampAdapter timestampAdapter = new TimestampAdapter();
            timestampAdapter.dateAdapter = dateAdapter;
            VarHandle.storeStoreFence();
            return timestampAdapter;
        }
        return null;
    }
}
