package unnamed;

/** Stand-in for Gson's TypeAdapterFactory under its renamed name: an adapter for the type, or null. */
public interface AdapterFactory {
    TypeAdapter create(SavedStateManager gson, TypeDescriptor type);
}
