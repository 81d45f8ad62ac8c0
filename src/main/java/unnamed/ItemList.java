/*
 * An ElementNode that keeps child nodes in an ArrayList; equality, hash code and iteration all
 * follow that list in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemList extends ElementNode implements Iterable<ElementNode> {
    public final ArrayList<ElementNode> elements = new ArrayList<>();

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two lists holding equal elements in the same order are equal even when they are
        // different objects.
        return obj instanceof ItemList && ((ItemList) obj).elements.equals(elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }

    @Override
    public Iterator<ElementNode> iterator() {
        return elements.iterator();
    }
}
