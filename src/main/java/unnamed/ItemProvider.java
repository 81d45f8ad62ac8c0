/*
 * Supplies item lists by position and reports whether more items remain.
 */
package unnamed;

import java.util.List;

public abstract interface ItemProvider {
    List getItemsAt(Integer position);

    boolean hasMoreItems();
}
