// Stands in for a Compose record holding one count.
package unnamed;

public final class Counter {
    public int count;
}
