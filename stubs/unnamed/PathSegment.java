package unnamed;

/** Stand-in for Compose graphics' PathNode base, made with the segment's kind flags. */
public abstract class PathSegment {
    public PathSegment(int flags) {
    }
}
