package unnamed;

/** A row of a sorted list: its title and its place in the original order. */
public final class ListEntry {
    public final String title;
    public final int order;

    public ListEntry(String title, int order) {
        this.title = title;
        this.order = order;
    }
}
