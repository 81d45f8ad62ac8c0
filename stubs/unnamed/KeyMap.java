package unnamed;

/** Stand-in for androidx.collection's MutableScatterMap (pending keys of the observation manager). */
public final class KeyMap extends java.util.HashMap<Object, Object> {
}
