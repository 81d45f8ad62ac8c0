package unnamed;

/** Stand-in for Compose UI's Alignment companion constants (also met as s4, Alignments). */
public final class SharedKeys {
    public static final NamedAlignment CENTER_VERTICALLY = new NamedAlignment("CenterVertically", 0f, 0f);
    public static final NamedAlignment START = new NamedAlignment("Start", -1f, 0f);

    private SharedKeys() {
    }
}
