package unnamed;

/** Stand-in for Compose graphics' PathNode base: the segment's kind flags. */
public abstract class PathSegment {
    public final int flags;

    public PathSegment(int flags) {
        this.flags = flags;
    }
}
