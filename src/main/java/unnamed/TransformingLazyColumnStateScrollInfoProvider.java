/*
 * Reports the scroll state of a lazy column, reading layout snapshots and the scroll delegate from
 * the shared state. isScrollable and the in-progress check are pure reads, while toString also
 * updates lastItemKey, the running maxAnchorOffset and the state's item cache as it builds its
 * description.
 */
package unnamed;

public final class TransformingLazyColumnStateScrollInfoProvider implements ScrollInfoProvider {

    public Object lastItemKey;
    public float maxAnchorOffset;
    public SuspendingFlowState state;

    @Override // unnamed.ScrollInfoProvider
    public final boolean getRigidFloatColor() {
        return state.getDelegate().isInProgress();
    }

    @Override // unnamed.ScrollInfoProvider
    public final boolean isScrollable() {
        SuspendingFlowState suspendingFlowState = this.state;
        // An empty list is never scrollable; otherwise the state must be able to move backward or forward.
        return suspendingFlowState.layoutSnapshot().itemCount > 0 && (suspendingFlowState.canMoveBackward() || suspendingFlowState.canMoveForward());
    }

    @Override
    public final String toString() {
        SuspendingFlowState suspendingFlowState = this.state;
        LazyLayoutState lazyLayoutStateState = suspendingFlowState.layoutSnapshot();
        ScrollableDelegate scrollDelegate = suspendingFlowState.getDelegate();
        boolean z = lazyLayoutStateState.itemCount > 0;
        boolean zIsScrollable = isScrollable();
        boolean rigidFloatColor = scrollDelegate.isInProgress();
        LazyItemInfo lazyItemInfo = (LazyItemInfo) CollectionUtils.firstOrNull(suspendingFlowState.layoutSnapshot().items);
        float fMax = Float.NaN;
        // maxAnchorOffset keeps the largest offset seen for item 0, starting from NaN; for example
        // offsets 40 then 10 give gaps 0 then 30, and a later 50 resets the gap to 0.
        if (lazyItemInfo != null && lazyItemInfo.index == 0) {
            float f = lazyItemInfo.offset;
            float anchor;
            if (!Float.isNaN(this.maxAnchorOffset)) {
                anchor = this.maxAnchorOffset;
                if (f > anchor) {
                    this.maxAnchorOffset = f;
                    anchor = f;
                }
            } else {
                this.maxAnchorOffset = f;
                anchor = f;
            }
            fMax = anchor - f;
        }
        LazyLayoutState lazyLayoutStateState2 = suspendingFlowState.layoutSnapshot();
        // Uses the low 32 bits of the packed layout offset as the extent the last item's end is
        // measured against.
        int iHigh = (int) (lazyLayoutStateState2.getOffset() & 4294967295L);
        LazyItemInfo lazyItemInfo2 = (LazyItemInfo) CollectionUtils.lastOrNull(lazyLayoutStateState2.items);
        // Only the list's final item counts; otherwise lastItemKey becomes null and lastItemOffset
        // stays 0.
        LazyItemInfo lazyItemInfo3 = (lazyItemInfo2 == null || lazyItemInfo2.index != lazyLayoutStateState2.itemCount - 1) ? null : lazyItemInfo2;
        float lastItemOffset = 0.0f;
        if (lazyItemInfo3 == null) {
            this.lastItemKey = null;
        } else {
            Object key = lazyItemInfo3.key;
            // Keys are cached only while no scroll is in progress.
            if (!scrollDelegate.isInProgress()) {
                suspendingFlowState.getItemCache().add(key);
            }
            int i = lazyItemInfo3.offset;
            this.lastItemKey = key;
            // Gap after the last item, clamped at 0: extent 800, offset 600 and size 150 give 50.
            float fSize = iHigh - i - lazyItemInfo3.getSize();
            if (fSize < 0.0f) {
                fSize = 0.0f;
            }
            lastItemOffset = fSize;
        }
        return "TransformingLazyColumnStateScrollInfoProvider(isScrollAwayValid=" + z + ", isScrollable=" + zIsScrollable
                + ",isScrollInProgress=" + rigidFloatColor + ", anchorItemOffset=" + fMax + ", lastItemOffset=" + lastItemOffset + ")";
    }
}
