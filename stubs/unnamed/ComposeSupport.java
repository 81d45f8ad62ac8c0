// Stands in for Compose runtime/foundation helpers: rememberComposableLambda, the row arrangement, ContainerHelpers.binarySearch.
package unnamed;

public final class ComposeSupport {
    /** Arrangement.Start. */
    public static final Object ROW_ARRANGEMENT = "Arrangement.Start";

    /** The remembered lambda of this slot, given the newest block. */
    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        Object o = composer.rememberedValue();
        if (o == Composer.EMPTY) {
            o = new ComposableLambda(key, true, block);
            composer.updateRememberedValue(o);
        }
        ComposableLambda lambda = (ComposableLambda) o;
        lambda.block = block;
        return lambda;
    }

    /** The index of key in the first size entries, or the bitwise complement of its insertion point. */
    public static int binarySearch(int[] keys, int size, int key) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int v = keys[mid];
            if (v < key) {
                lo = mid + 1;
            } else if (v > key) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    /** Arrangement.Top. */
    public static final Object TOP_ARRANGEMENT = "Arrangement.Top";
    /** A horizontal-or-vertical arrangement (SpaceBetween). */
    public static final Object SPACE_BETWEEN_ARRANGEMENT = "Arrangement.SpaceBetween";
}
