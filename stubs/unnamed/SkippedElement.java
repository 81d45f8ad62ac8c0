// Stands in for a library marker type that a filtering predicate leaves out (type only).
package unnamed;

public final class SkippedElement {
}
