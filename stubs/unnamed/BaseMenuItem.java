package unnamed;

/** Stand-in for Compose foundation's TextContextMenuComponent: its key. */
public abstract class BaseMenuItem {
    public final Object key;

    public BaseMenuItem(Object key) {
        this.key = key;
    }
}
