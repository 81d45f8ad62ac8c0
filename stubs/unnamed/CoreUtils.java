package unnamed;

/** Stand-in for androidx.collection's DELETED marker of the sparse arrays. */
public final class CoreUtils {
    public static final Object deletedMarker = new Object();
}
