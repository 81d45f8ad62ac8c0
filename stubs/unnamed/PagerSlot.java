package unnamed;

/** Stand-in for the pager's before/after-content item lambdas (kind 0 before, 1 after) over the pager state. */
public final class PagerSlot {
    public final int kind;
    public PagerModel pager;

    public PagerSlot(int kind) {
        this.kind = kind;
    }
}
