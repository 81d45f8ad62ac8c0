package unnamed;

/** Stand-in for Compose foundation's LazyItemScope, the receiver of a lazy list item's content. */
public interface CardScope {
    CardScope INSTANCE = new CardScope() {
    };
}
