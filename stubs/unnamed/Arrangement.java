package unnamed;

/** Stand-in for Compose foundation's Arrangement (also met as ud, s32): named, as the stand-in does not measure. */
public final class Arrangement {
    public final String name;

    public Arrangement(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Arrangement." + name;
    }
}
