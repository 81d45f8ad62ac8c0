package unnamed;

/** Stand-in for the pager's before/after-content item lambdas (kind 0 before, 1 after) over the pager state. */
public final class PagerSlot {
    public PagerModel pager;

    public PagerSlot(int kind) {
    }
}
