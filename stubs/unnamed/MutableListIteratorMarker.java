package unnamed;

/** Stand-in for Kotlin's KMutableListIterator marker, handing on to kotlin-stdlib's. */
public interface MutableListIteratorMarker extends kotlin.jvm.internal.markers.KMutableListIterator {
}
