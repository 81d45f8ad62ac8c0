package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** A surface: ready once set up, with the handle of the work still running on it. */
public final class SurfaceState {
    public final AtomicBoolean ready = new AtomicBoolean();
    public SurfaceHandle handle;
}
