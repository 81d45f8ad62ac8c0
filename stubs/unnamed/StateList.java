// Stands in for Compose runtime's SnapshotStateList (no snapshot isolation here).
package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;

public final class StateList extends ArrayList<Object> {
    @Override
    public ListIterator<Object> listIterator() {
        return new StateListIterator(super.listIterator());
    }
}
