package unnamed;

/** What StateCheck reads: a request waiting to be cancelled, the surface and whether the screen is active. */
public final class ScreenState {
    public PendingRequest pending;
    public SurfaceState surface;
    public boolean isActive;
}
