package unnamed;

/** Stand-in for androidx.collection's shared empty object array. */
public final class ObjectArrays {
    public static final Object[] EMPTY = new Object[0];
}
