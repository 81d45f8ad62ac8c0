/*
 * A shared StateBase singleton with no label and level 2.
 */
package unnamed;

public final class EmptyState extends StateBase {
    public static final EmptyState INSTANCE = new EmptyState(null, 2);

    public EmptyState(String label, int level) {
        super(label, level);
    }
}
