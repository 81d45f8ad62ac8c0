package unnamed;

/** Stand-in for Compose UI's SemanticsPropertyKey. */
public final class SemanticsKey {
    public final String name;

    /**
     * Takes no merge policy, unlike Compose's SemanticsPropertyKey.
     */
    public SemanticsKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SemanticsKey(" + name + ")";
    }
}
