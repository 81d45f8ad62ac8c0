/*
 * Holds what a Gson-based writer needs for one property: its JSON name, the backing field or
 * accessor method, and its type adapters. writeField reads the value through the accessor when one
 * is set and otherwise straight from the field, then writes the name and the value with
 * typeAdapter.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FieldBinding {
    public String name;
    public Field field;
    public String fieldName;
    public Method accessor;
    public TypeAdapter typeAdapter;
    public TypeAdapter secondaryTypeAdapter;
    public boolean serialized;
    public boolean deserialized;

    public final void writeField(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
        Object fieldValue;
        Field field = this.field;
        Method method = accessor;
        if (method != null) {
            try {
                // An exception thrown inside the accessor is rethrown as JsonIOException, carrying
                // the accessor's description and the original cause.
                fieldValue = method.invoke(value, new Object[0]);
            } catch (InvocationTargetException e) {
                String methodName = ReflectionHelper.getAccessibleObjectDescription(method, false);
                throw new JsonIOException(ComposerUtils.concat("Accessor ", methodName, " threw exception"), e.getCause());
            }
        } else {
            fieldValue = field.get(value);
        }
        // a value referring to its own holder is not written
        if (fieldValue == value) {
            return;
        }
        // The name is written only after the value has been read and checked, so a skipped value
        // leaves no name behind in the output.
        writer.name(name);
        typeAdapter.write(writer, fieldValue);
    }
}
