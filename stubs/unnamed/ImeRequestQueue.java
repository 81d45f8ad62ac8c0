// Stands in for Compose runtime's MutableVector: content (also read as requests and items) and size.
package unnamed;

public final class ImeRequestQueue {
    public Object[] content = new Object[16];
    public Object[] requests = content;
    public Object[] items = content;
    public int size;

    public void flush() {
        java.util.Arrays.fill(content, 0, size, null);
        size = 0;
    }
}
