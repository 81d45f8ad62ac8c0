package unnamed;

/** Stand-in for Compose UI's semantics delegated-property table ($$delegatedProperties). */
public final class SemanticsProps {
    public static final PropertyRef[] PROPERTIES = new PropertyRef[40];

    static {
        for (int i = 0; i < PROPERTIES.length; i++) {
            PROPERTIES[i] = new PropertyRef(i);
        }
    }
}
