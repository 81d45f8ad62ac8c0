// Stands in for androidx.collection's ScatterMap empty group.
package unnamed;

public final class ScatterMapDefaults {
    public static final long[] EMPTY_GROUP = {0x80808080808080FFL, -1L};
}
