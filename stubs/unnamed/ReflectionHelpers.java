package unnamed;
// Stands in for Gson's ReflectionHelper.

import java.lang.reflect.Method;

/** Stand-in for Gson's ReflectionHelper, handing on to Gson's. */
public final class ReflectionHelpers {
    public static String describe(Method method, boolean uppercaseFirstLetter) {
        return com.google.gson.internal.reflect.ReflectionHelper.getAccessibleObjectDescription(method, uppercaseFirstLetter);
    }
}
