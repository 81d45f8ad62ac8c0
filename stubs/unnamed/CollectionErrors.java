package unnamed;
// Stands in for the Kotlin stdlib's NoSuchElementException throw helper.

import java.util.NoSuchElementException;

/** Stand-in for the Kotlin stdlib's NoSuchElementException throw helper. */
public final class CollectionErrors {
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
