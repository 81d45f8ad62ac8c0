// Stands in for Compose UI's Rect with its empty constant.
package unnamed;

public final class Bounds {
    public static final Bounds EMPTY = new Bounds();
}
