/*
 * Describes a store of keyed state: membership checks, lookup, creation from a default Producer,
 * and a map of every entry.
 */
package unnamed;

import java.util.Map;

public interface StateRegistry
{
    boolean containsKey(final Object obj);

    Object getEntry(final String key);

    InputSessionData createEntry(final String key, final Producer defaultState);

    Map getEntries();
}
