package unnamed;

/** Stand-in for Compose UI's Alignment: places a packed (width, height) size inside a packed space. */
public interface Alignment {
    long align(long size, long space, LayoutDirection layoutDirection);
}
