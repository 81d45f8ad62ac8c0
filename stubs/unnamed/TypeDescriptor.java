package unnamed;
// Stands in for Gson's TypeToken.

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;

/** Stand-in for Gson's TypeToken under its renamed name, handing on to Gson's. */
public final class TypeDescriptor {
    public final TypeToken<?> token;

    public TypeDescriptor(Type type) {
        this.token = TypeToken.get(type);
    }

    public Class getRawType() {
        return token.getRawType();
    }
}
