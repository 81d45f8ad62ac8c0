// Stands in for androidx.collection's MutableScatterSet under a second name (the same set as ElementSet).
package unnamed;

public final class HashedSet extends ElementSet {
}
