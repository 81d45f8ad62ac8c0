/*
 * Steps a cursor forward and backward over a range for an iterator. In mode 0 it reads elements of
 * an Object array by index. In any other mode the same single object stands for every position, so
 * only the index moves.
 */
package unnamed;

public final class ArrayIterator extends AbstractPersistentIterator {

    public final int mode;
    public Object array;

    public ArrayIterator(int i, int size, int mode) {
        super(i, size);
        this.mode = mode;
    }

    @Override
    public final Object next() {
        // next reads at the current index and then advances it (post-increment), while previous
        // steps back first (pre-decrement), so a next followed by a previous returns the same
        // element twice.
        return switch (mode) {
            case 0 -> {
                if (hasNext()) {
                    yield ((Object[]) array)[index++];
                }
                // Reached only when hasNext is false; the null below is returned only if
                // noSuchElement returns normally.
                CollectionErrors.noSuchElement();
                yield null;
            }
            default -> {
                if (hasNext()) {
                    index++;
                    yield array;
                }
                CollectionErrors.noSuchElement();
                yield null;
            }
        };
    }

    @Override
    public final Object previous() {
        return switch (mode) {
            case 0 -> {
                if (hasPrevious()) {
                    yield ((Object[]) array)[--index];
                }
                CollectionErrors.noSuchElement();
                yield null;
            }
            default -> {
                if (hasPrevious()) {
                    index--;
                    yield array;
                }
                CollectionErrors.noSuchElement();
                yield null;
            }
        };
    }
}
