/*
 * Holds one insertion-ordered map, entries, and has no behavior.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class EntryStore {
    public LinkedHashMap entries;
}
