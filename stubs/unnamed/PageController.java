// Stands in for Compose foundation's LazyListState: the list's scroll state, handed to LazyColumn (the stand-in does not scroll).
package unnamed;

public final class PageController {
}
