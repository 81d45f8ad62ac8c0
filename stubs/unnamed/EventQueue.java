// Stands in for a library event queue.
package unnamed;

public final class EventQueue extends java.util.ArrayDeque<Object> {
}
