package unnamed;

/** Stand-in for kotlinx.coroutines' context fold counting elements: (count, element) gives count + 1. */
public final class ElementCounter implements BiCallback {
    public ElementCounter(int kind) {
    }

    @Override
    public Object invoke(Object count, Object element) {
        return ((Integer) count) + 1;
    }
}
