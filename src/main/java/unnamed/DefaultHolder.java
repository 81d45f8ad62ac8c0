/*
 * Shares one IntObjectHashMap built with 0, while create returns a new default-constructed map on
 * each call.
 */
package unnamed;

public abstract class DefaultHolder {

    public static final IntObjectHashMap DEFAULT = new IntObjectHashMap(0);

    public static final IntObjectHashMap create() {
        return new IntObjectHashMap();
    }
}
