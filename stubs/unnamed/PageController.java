// Stands in for Compose foundation's LazyListState: the list's scroll state, handed to LazyColumn (the stand-in does not scroll).
package unnamed;

public final class PageController {
    public int refreshes;

    /** The profile step's refresh of the page state: counted, the stand-in has nothing to reload. */
    public void refresh() {
        refreshes++;
    }
}
