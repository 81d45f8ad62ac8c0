/*
 * A Producer with three variants over one ScreenState. Variant 0 cancels any pending request,
 * variant 1 reports whether the surface is idle, and any other classId returns isActive.
 */
package unnamed;

import kotlin.Unit;

public final class StateCheck implements Producer {
    public final int classId;
    /**
     * screenState must be set before invoke.
     */
    public ScreenState screenState;

    public StateCheck(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        boolean z;
        switch (this.classId) {
            case 0:
                PendingRequest pendingRequest = this.screenState.pending;
                // With no pending request, variant 0 does nothing; this variant returns Unit
                // rather than a Boolean.
                if (pendingRequest != null) {
                    ResultHandler.consume(pendingRequest.cancelWith(CancellationReasons.DEFAULT));
                }
                return Unit.INSTANCE;
            case 1:
                SurfaceState surfaceState = this.screenState.surface;
                boolean busy;
                // The surface counts as busy when ready is set, or when a handle exists and is
                // active. The result is the negation, so ready false with a null handle gives
                // true.
                if (!surfaceState.ready.get()) {
                    SurfaceHandle handle = surfaceState.handle;
                    busy = handle != null && handle.isActive();
                } else {
                    busy = true;
                }
                z = !busy;
                break;
            default:
                z = this.screenState.isActive;
                break;
        }
        return Boolean.valueOf(z);
    }
}
