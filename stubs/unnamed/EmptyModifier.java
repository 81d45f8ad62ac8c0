package unnamed;

/** Stand-in for Compose UI's Modifier companion, the empty modifier (also met as d01.a). */
public final class EmptyModifier implements Modifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override
    public String toString() {
        return "Modifier";
    }
}
