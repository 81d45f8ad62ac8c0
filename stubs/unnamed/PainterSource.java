package unnamed;

/** Stand-in for Compose UI's Painter: its packed intrinsic size. */
public interface PainterSource {
    long intrinsicSize();
}
