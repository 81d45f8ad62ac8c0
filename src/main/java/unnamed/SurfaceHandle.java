package unnamed;

/** Work running on a surface. */
public interface SurfaceHandle {
    boolean isActive();
}
