package unnamed;

/** Stand-in for Compose runtime's MutableVector: the backing array and the used size. */
public final class ImeRequestQueue {
    public Object[] items = new Object[16];
    public int size;
}
