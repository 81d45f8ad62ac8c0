package unnamed;

/** Stand-in for library keys and defaults merged into one holder. */
public class DefaultKey {
    public static final Key FLOAT_VALUE_SOURCE = new Key();
}
